package unnamed

import android.animation.ValueAnimator
import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer

/**
 * Resizes the help window from the animator's value: [dimension] 0 updates its width, 1 its height.
 */
class SizeUpdateListener(
    private val dimension: Int,
    private val container: TalrerelButtonContainer
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        if (dimension == 0) container.helpSize.x = value else container.helpSize.y = value
        container.requestLayout()
    }
}
