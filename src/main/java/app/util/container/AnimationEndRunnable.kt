package app.util.container

import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer

/**
 * Ends the help window's move between steps: the window settles where its target places it.
 */
class AnimationEndRunnable(private val container: TalrerelButtonContainer) : Runnable {
    override fun run() {
        container.settled = true
        container.requestLayout()
    }
}
