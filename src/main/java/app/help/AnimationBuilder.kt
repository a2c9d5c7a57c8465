/*
 * Runs one show, hide, slide or height animation on a view. It uses the view's property animator
 * or a ValueAnimator, or in instant mode applies the final state at once. Each path ends with its
 * own step, such as setting the final visibility, and then runs endAction, which is read only at
 * that moment.
 */
package app.help

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.util.Property
import android.view.View
import android.view.ViewGroup

/**
 * One view animation of a [type]; [endAction] runs when it ends.
 */
class AnimationBuilder(
    val view: View,
    val type: AnimationType,
    var endAction: (() -> Unit)?
) {
    /**
     * Given in milliseconds to both the property animator and the ValueAnimator.
     */
    var duration = 300L
    /**
     * A faded-out view stays INVISIBLE, keeping its place, instead of GONE.
     */
    var crossFade = false
    private var mode = AnimationMode.ANIMATE
    private var interpolator: TimeInterpolator? = null

    fun setMode(mode: AnimationMode) {
        this.mode = mode
    }

    fun interpolator(interpolator: TimeInterpolator) {
        this.interpolator = interpolator
    }

    fun start() {
        when (type) {
            AnimationType.ALPHA_IN -> {
                // A hidden view starts from fully transparent, while an already visible one fades
                // from its current alpha.
                if (view.visibility != View.VISIBLE) {
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
                animate(View.ALPHA, 1f) {}
            }
            // Visibility changes only after the fade ends, so the view stays drawn while it fades.
            AnimationType.ALPHA_OUT -> animate(View.ALPHA, 0f) {
                view.visibility = if (crossFade) View.INVISIBLE else View.GONE
            }
            // Slides the view down by its own height and leaves its visibility as it is.
            AnimationType.TO_THE_BOTTOM -> animate(View.TRANSLATION_Y, view.height.toFloat()) {}
            AnimationType.FROM_SIDE_VERTICAL -> {
                view.visibility = View.VISIBLE
                animate(View.TRANSLATION_Y, 0f) {}
            }
            AnimationType.EXPAND_HEIGHT -> {
                view.visibility = View.VISIBLE
                // Measures the content height with the width capped at the parent's and the height
                // unbounded; the view must have a parent.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                animateHeight(0, view.measuredHeight) {}
            }
            // After the view shrinks, finish restores WRAP_CONTENT before GONE is set, so the view
            // has its natural size when shown again.
            AnimationType.COLLAPSE_HEIGHT -> animateHeight(view.height, 0) { view.visibility = View.GONE }
        }
    }

    private fun animate(property: Property<View, Float>, value: Float, atEnd: () -> Unit) {
        // Stops any running property animation on the view, and that animation's pending end
        // action then does not run.
        view.animate().cancel()
        // Instant mode sets the final value and runs both end steps right away on the caller's
        // thread.
        if (mode == AnimationMode.INSTANT) {
            property.set(view, value)
            atEnd()
            endAction?.invoke()
            return
        }
        view.animate().apply {
            duration = this@AnimationBuilder.duration
            this@AnimationBuilder.interpolator?.let { interpolator = it }
            // Only ALPHA and TRANSLATION_Y are passed in, so the else branch means a vertical
            // translation.
            if (property == View.ALPHA) alpha(value) else translationY(value)
            withEndAction {
                atEnd()
                endAction?.invoke()
            }
        }.start()
    }

    /**
     * Ends with the view wrapping its content again.
     */
    private fun animateHeight(from: Int, to: Int, atEnd: () -> Unit) {
        val params = view.layoutParams
        val finish = {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = params
            atEnd()
            endAction?.invoke()
        }
        // Instant mode skips straight to WRAP_CONTENT, so expanding just shows the view and
        // collapsing just hides it.
        if (mode == AnimationMode.INSTANT) {
            finish()
            return
        }
        ValueAnimator.ofInt(from, to).apply {
            duration = this@AnimationBuilder.duration
            this@AnimationBuilder.interpolator?.let { interpolator = it }
            addUpdateListener {
                // Reassigning layoutParams makes the view lay out again at each frame's height,
                // e.g. stepping from 0 to 120 over 300 ms.
                params.height = it.animatedValue as Int
                view.layoutParams = params
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finish()
                }
            })
        }.start()
    }
}
