package app.toolmenu

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.help.AnimationBuilder
import app.help.AnimationMode
import app.help.AnimationType
import app.help.ViewHelper
import app.help.showcase.BaseTitleView
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelImageView
import com.talrerel.osmose.android.util.views.TalrerelTextView
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode

/**
 * [BaseTitleView] adapter switching between hidden and visible based on title and close button visibility.
 */
class ExpandableTitleView(
    root: View,
    val closeAction: () -> Unit = ToolboxResetAction.instance
) : BaseTitleView(root) {
    var hasTitle = false
    var title: String? = null
    var expanded: Boolean = false
    /**
     * The bar counts as expanded when either the close button or a title is shown, so either one
     * alone keeps it visible.
     */
    val isExpanded get() = expanded || hasTitle
    /**
     * Last visibility applied to the layout. updateVisibility compares against it to skip calls
     * that change nothing.
     */
    var lastExpanded: Boolean = false
    val closeButton by lazy {
        findView(R.id.fragment_configurator_close_title_button) as TalrerelImageView
    }
    val titleText by lazy {
        findView(R.id.fragment_configurator_close_title_text) as TalrerelTextView
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(
                if (resources.getBoolean(R.bool.configurator_catalog_big_title)) R.dimen.text_big
                else R.dimen.text_medium
            ).toFloat()
        )
        title = titleText
            .text
            ?.toString()
        closeButton.setOnClickListener { closeAction() }
    }

    /**
     * This is called before updateVisibility, so lastExpanded is still the old state. When hidden,
     * setTitle("A", true) gives isExpanded true and lastExpanded false. The title then appears
     * instantly while the layout animates its height open.
     */
    fun animTypeFor(animate: Boolean): AnimationMode = when {
        animate && (isExpanded == lastExpanded || !isExpanded) -> AnimationMode.ANIMATE
        else -> AnimationMode.INSTANT
    }

    /**
     * Set title content or hide, with an optional animation for fading.
     * @param value title text, or `null` for hiding the title.
     * @param animate animate fading if relevant.
     */
    fun setTitle(value: String?, animate: Boolean) {
        // Only null hides the title. An empty string still counts as a title.
        val visible = value != null
        // A visibility change fades the text and may resize the bar. The same visibility with
        // different text only swaps the text, with animation.
        if (hasTitle != visible) {
            titleText.text = value
            hasTitle = visible
            AnimationBuilder(
                titleText,
                if (visible) AnimationType.ALPHA_IN else AnimationType.ALPHA_OUT,
                null
            ).apply { setMode(animTypeFor(animate)) }.start()
            // Must follow the hasTitle update, because isExpanded reads it.
            updateVisibility(animate)
        } else if (value != null && title != value) {
            ViewHelper.setTextAnimated(titleText, value)
        }
        // Stored on every call, and set to null while hidden.
        title = value
    }

    /**
     * Set title cross visibility, with an optional animation for fading.
     * @param value visibility of close button view.
     * @param animate animate fading if relevant.
     */
    fun setExpanded(value: Boolean, animate: Boolean) {
        // An unchanged value does nothing, so repeated calls do not restart the fade.
        if (expanded != value) {
            expanded = value
            AnimationBuilder(
                closeButton,
                if (value) AnimationType.ALPHA_IN else AnimationType.ALPHA_OUT,
                null
            ).apply { setMode(animTypeFor(animate)) }.start()
            updateVisibility(animate)
        }
    }

    /**
     * Refresh title visibility, if state has changed.
     * @param animate animate if visibility has changed.
     */
    fun updateVisibility(animate: Boolean) {
        val newExpanded = isExpanded
        // Compared with the last applied state, so calls with no net change leave the layout
        // alone.
        if (newExpanded != lastExpanded) {
            if (animate) {
                AnimationBuilder(
                    layout,
                    if (newExpanded) AnimationType.EXPAND_HEIGHT else AnimationType.COLLAPSE_HEIGHT,
                    null
                ).start()
            } else {
                layout.visibility = if (newExpanded) View.VISIBLE else View.GONE
            }
            lastExpanded = newExpanded
        }
    }

    /**
     * Default close action: hides the toolbox.
     */
    class ToolboxResetAction : () -> Unit {
        override fun invoke() {
            OsmoseApplication.session().toolbox().setToolbox(ToolboxMode.NO_TOOLBOX)
        }

        companion object {
            /**
             * Singleton, as this action has no parameter.
             */
            val instance = ToolboxResetAction()
        }
    }
}
