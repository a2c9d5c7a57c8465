/*
 * Runnable that plays the given animation on the controller's content view and hides its touch
 * intercept view, cancelling each view's running animations first.
 */
package app.toolmenu

import android.view.View
import app.help.AnimationBuilder
import app.help.AnimationType
import app.help.ViewHelper

/**
 * Animates the content view and hides the touch intercept view.
 */
internal class HideTouchInterceptRunnable(
    val owner: ToolbarMenuController,
    val animation: AnimationType
) : Runnable {
    override fun run() {
        ViewHelper.cancelAnimations(owner.contentView)
        AnimationBuilder(owner.contentView, animation, null).start()
        ViewHelper.cancelAnimations(owner.touchInterceptView)
        // Hidden at once, without animation; GONE also frees its layout space.
        owner.touchInterceptView.visibility = View.GONE
    }
}
