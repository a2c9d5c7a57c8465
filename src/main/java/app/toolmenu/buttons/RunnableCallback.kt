package app.toolmenu.buttons

/**
 * Runs [runnable] as the callback of [ButtonRegistry.expandGroup].
 */
class RunnableCallback(private val runnable: Runnable) : () -> Unit {
    override fun invoke() = runnable.run()
}
