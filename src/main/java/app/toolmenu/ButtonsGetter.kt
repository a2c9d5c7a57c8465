package app.toolmenu

/**
 * What the step provider is handed to reach the buttons of [host].
 */
class ButtonsGetter(val host: ShowcaseHost)
