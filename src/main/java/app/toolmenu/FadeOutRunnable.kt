package app.toolmenu

import android.view.View
import android.view.ViewGroup
import app.help.AnimationBuilder
import app.help.AnimationType
import com.bumptech.glide.Glide

/**
 * Fades the container out and clears the image loaded into the view.
 */
internal class FadeOutRunnable(val container: ViewGroup, val view: View) : Runnable {
    override fun run() {
        AnimationBuilder(container, AnimationType.ALPHA_OUT, null).start()
        // Clearing the view's Glide request cancels any pending load into it and releases its
        // image.
        Glide.with(view.context).clear(view)
    }
}
