/*
 * Binds the session's last screenshot into a ToolbarMenuController. When the file exists, it marks
 * the handler as showing a screenshot and loads the image with Glide. It then wires both buttons
 * to ManagerClickListener with indices 0 and 1 and the fragment's tool manager, and animates the
 * container in.
 */
package app.toolmenu

import app.help.AnimationBuilder
import app.help.AnimationMode
import app.help.AnimationType
import com.bumptech.glide.Glide
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import engine.core.base.OsmoseApplication
import unnamed.ManagerClickListener

internal class ScreenshotBinder(
    val fragmentHandler: VisualizationMainFragment.ScreenshotHandler
) : (ToolbarMenuController) -> Unit {
    override fun invoke(viewHolder: ToolbarMenuController) {
        OsmoseApplication.session().screenshots().lastScreenshot()?.let {
            // When there is no screenshot, or the file no longer exists, the views and
            // screenshotShown are left untouched.
            if (it.exists()) {
                fragmentHandler.screenshotShown = true
                with(viewHolder) {
                    val manager = fragmentHandler.fragment.toolManager
                    Glide
                        .with(context)
                        .load(it)
                        .apply(ToolbarMenuController.GLIDE_SCREENSHOTS_OPTIONS)
                        .into(screenshot.imageView)
                    screenshot.firstButton.setOnClickListener(ManagerClickListener(0, manager))
                    screenshot.secondButton.setOnClickListener(ManagerClickListener(1, manager))
                    AnimationBuilder(screenshot.container, AnimationType.ALPHA_IN, null).apply {
                        setMode(AnimationMode.ANIMATE)
                    }.start()
                }
            }
        }
        // Called in every case, whether or not a screenshot was bound.
        fragmentHandler.fragment.onScreenshotBound()
    }
}
