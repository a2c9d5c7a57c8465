package app.toolmenu

import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.help.AnimationBuilder
import app.help.AnimationMode
import app.help.AnimationType
import com.bumptech.glide.request.RequestOptions
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import common.ui.views.shared.holders.base.BaseViewHolder
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode

/**
 * The main screen's tool menu, open exactly while the session's toolbox is [ToolboxMode.TOOLS].
 */
class ToolbarMenuController(
    val fragment: VisualizationMainFragment,
    root: View
) : BaseViewHolder(root), TitleHost {
    companion object {
        val GLIDE_SCREENSHOTS_OPTIONS = RequestOptions().centerCrop()
    }

    class Screenshot(val container: ViewGroup) {
        val imageView: ImageView = container.findViewById(R.id.toolbar_menu_screenshot_image)
        val firstButton: View = container.findViewById(R.id.toolbar_menu_screenshot_share)
        val secondButton: View = container.findViewById(R.id.toolbar_menu_screenshot_delete)
    }

    val context: Context get() = root.context
    val contentView = findView(R.id.toolbar_menu_content_view)
    val touchInterceptView = findView(R.id.toolbar_menu_touch_intercept)
    val toolbar = ToolbarHolder(root)
    val screenshot = Screenshot(findView(R.id.toolbar_menu_screenshot) as ViewGroup)
    override val transition: Transition = AutoTransition()
    private val toolbox = OsmoseApplication.session().toolbox()
    /**
     * The current mode is drawn by the first refresh, so only changes are observed.
     */
    private val subscription = toolbox.modes.skip(1).subscribe { refresh(AnimationMode.ANIMATE) }

    init {
        touchInterceptView.setOnClickListener { ExpandableTitleView.ToolboxResetAction.instance() }
        toolbar.arrowButton.setOnClickListener {
            if (toolbox.mode == ToolboxMode.TOOLS) ExpandableTitleView.ToolboxResetAction.instance() else openTools()
        }
    }

    override fun title(): TextView = findView(R.id.toolbar_menu_title) as TextView

    fun openTools() = toolbox.setToolbox(ToolboxMode.TOOLS)

    fun refresh(mode: AnimationMode) {
        val open = toolbox.mode == ToolboxMode.TOOLS
        if (open) {
            touchInterceptView.visibility = View.VISIBLE
            AnimationBuilder(contentView, AnimationType.ALPHA_IN, null).apply { setMode(mode) }.start()
            TitleTextUpdater(this, context.getString(R.string.toolbar_tools))(mode == AnimationMode.ANIMATE)
            fragment.screenshotHandler.screenshotShown = false
            ScreenshotBinder(fragment.screenshotHandler)(this)
        } else {
            HideTouchInterceptRunnable(this, AnimationType.ALPHA_OUT).run()
        }
        AnimationBuilder(toolbar.arrowButton, AnimationType.ALPHA_OUT, ArrowImageUpdater(toolbar, open)).apply {
            crossFade = true
            setMode(mode)
        }.start()
    }

    override fun releaseController() = subscription.dispose()
}
