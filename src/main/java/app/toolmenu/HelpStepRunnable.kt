/*
 * Running this only posts work to the host's handler, which later shows the stored step with a
 * HelpStepShower on the shower's fragment.
 */
package app.toolmenu

import app.util.HelpStepProvider

class HelpStepRunnable(
    private val shower: NextHelpStepShower,
    private val host: ShowcaseHost,
    private val step: HelpStepProvider.HelpStep
) : Runnable {
    override fun run() {
        host.handler.post {
            shower.fragment.runWithShowcase(HelpStepShower(shower.fragment, step))
        }
    }
}
