package app.util.container

import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer

/**
 * Ends the help window's fade-out: unless a newer step took its place, [target] gives way to the
 * container's next target.
 */
class FadeOutEndListener(
    private val container: TalrerelButtonContainer,
    private val target: TalrerelButtonContainer.Target?
) : () -> Unit {
    override fun invoke() {
        if (container.target === target) {
            container.target = container.nextTarget
            container.nextTarget = null
        }
    }
}
