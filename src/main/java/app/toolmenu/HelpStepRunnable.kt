package app.toolmenu

import app.util.HelpStepProvider

class HelpStepRunnable(
    private val host: NextHelpStepShower,
    private val container: ShowcaseHost,
    private val step: HelpStepProvider.HelpStep
) : Runnable {
    override fun run() {
        // Posting defers the step to a later pass of the host handler's looper.
        container.handler.post {
            host.fragment.runWithShowcase(HelpStepShower(host.fragment, step))
        }
    }
}
