package app.core.tutorial

/**
 * The tutorials: the main screen's, shown while no toolbox is open.
 */
enum class TutorialType {
    NO_TOOLBOX
}
