package app.toolmenu

import app.help.AnimationBuilder
import app.help.AnimationType

/**
 * Fades the old view out and the new view in.
 */
class FadeAnimationRunnable(val owner: RecapFadeOwner) : Runnable {
    override fun run() {
        // Both views must be set before this runs, or it throws. The old view fades out as a
        // cross-fade while the new one fades in.
        AnimationBuilder(owner.views.oldView!!, AnimationType.ALPHA_OUT, null).apply { crossFade = true }.start()
        AnimationBuilder(owner.views.newView!!, AnimationType.ALPHA_IN, null).start()
    }
}
