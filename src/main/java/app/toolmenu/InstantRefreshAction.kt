/*
 * Stateless action that refreshes a ToolbarMenuController with AnimationMode.INSTANT rather than
 * animating.
 */
package app.toolmenu

import app.help.AnimationMode

internal object InstantRefreshAction : (ToolbarMenuController) -> Unit {
    override fun invoke(controller: ToolbarMenuController) {
        controller.refresh(AnimationMode.INSTANT)
    }
}
