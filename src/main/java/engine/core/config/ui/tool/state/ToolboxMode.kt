/*
 * Any mode other than NO_TOOLBOX expands the main screen's title bar.
 */
package engine.core.config.ui.tool.state

enum class ToolboxMode {
    NO_TOOLBOX,
    TOOLS
}
