/*
 * Shows a help overlay inside the activity's help container and removes it again when closed.
 * ShowcaseLauncher.show first clears the container, or returns early if the same layout is already
 * shown. The constructor then inflates the layout, fills in the title and text, sizes the content
 * for tablet or phone, and sets up the close button and the optional buttons from ButtonConfig. It
 * adds the overlay hidden, places it after layout, and animates it in. Closing records helpId in
 * HelpStore, animates the overlay out and clears the container.
 */
package app.help.showcase

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.get
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelButton
import com.talrerel.osmose.android.util.views.TalrerelTextView
import com.talrerel.osmose.android.util.views.layouts.TalrerelLinearLayout
import app.core.android.ui.base.BaseActivity
import app.core.android.ui.help.HelpStore
import app.help.AnimationBuilder
import app.help.AnimationMode
import app.help.AnimationType
import app.help.ViewHelper
import app.core.common.res.ResourceText

/**
 * The constructor is private, so instances come only from ShowcaseLauncher.show, which discards
 * the result; the listeners set below keep a reference to the instance.
 */
class Showcase private constructor(
    activity: BaseActivity,
    @LayoutRes layoutId: Int,
    @StringRes titleId: Int,
    @StringRes textId: Int,
    private val helpId: String,
    private val buttons: ButtonConfig
)
{
    val container: ViewGroup
    val helpView: View
    val background: View
    private val contentWrapper: View?
    private val content: View
    private val titleView: TalrerelTextView?
    private val mainTextView: TalrerelTextView
    /**
     * The buttons row is optional in the layout, so this lookup and the two below can yield null
     * and skip all button setup.
     */
    private val buttonsContainer: TalrerelLinearLayout? by lazy { helpView.findViewById<View>(R.id.showcase_buttons) as TalrerelLinearLayout? }
    val button1: TalrerelButton? by lazy {
        buttonsContainer?.findViewById<TalrerelButton>(R.id.showcase_button_1)
    }
    val button2: TalrerelButton? by lazy {
        buttonsContainer?.findViewById<TalrerelButton>(R.id.showcase_button_2)
    }
    private val closeButton: View

    init
    {
        this.container = activity.findViewById<View>(R.id.activity_base_help_container) as ViewGroup
        // With attachToRoot false, the container supplies layout params, but the view is added
        // only later, after setup.
        this.helpView = activity.layoutInflater.inflate(layoutId, container, false)!!
        this.background = this.helpView.findViewById<View>(R.id.showcase_background)!!
        // The wrapper and the title are optional; every lookup with !! fails construction if its
        // id is absent from the layout.
        this.contentWrapper = this.helpView.findViewById(R.id.showcase_content_wrapper)
        this.content = this.helpView.findViewById<View>(R.id.showcase_content)!!
        this.titleView = this.helpView.findViewById(R.id.showcase_title)
        this.mainTextView = this.helpView.findViewById<TalrerelTextView>(R.id.showcase_main_text)!!
        this.closeButton = this.helpView.findViewById<View>(R.id.showcase_close_button)!!

        val helpText = StringBuilder(ResourceText.getString(activity, textId))
        val faqMessage = ResourceText.getString(activity, R.string.faq_message)
        // The FAQ text goes after two HTML line breaks only when it is non-empty, e.g. "A" and "B"
        // give "A<br/><br/>B".
        if (faqMessage.isNotEmpty())
        {
            helpText.append("<br/><br/>")
            helpText.append(faqMessage)
        }

        // ShowcaseLauncher.show compares this tag to skip re-showing the same layout.
        this.helpView.tag = layoutId
        // A clickable background takes the touches, so they do not reach the views under the
        // overlay.
        this.background.isClickable = true

        val isTablet = activity.getResources().getBoolean(R.bool.is_tablet)

        // This cast requires the content's parent to be a FrameLayout.
        val layoutParams =  this.content.layoutParams as FrameLayout.LayoutParams
        layoutParams.apply {
            // Tablets get a 600dp panel centered on screen; phones get a full-width panel at the
            // bottom.
            width = if (isTablet) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600f, activity.getResources().getDisplayMetrics()).toInt() else FrameLayout.LayoutParams.MATCH_PARENT
            gravity = if (isTablet) Gravity.CENTER else Gravity.BOTTOM
        }

        // 16dp is converted to pixels, truncated to a whole pixel, then passed as a float; two of
        // the corner flags follow isTablet.
        val pixelRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, activity.getResources().getDisplayMetrics()).toInt().toFloat()
        ViewHelper.applyRoundedCorners(this.content, pixelRadius, true, true, isTablet, isTablet)

        this.mainTextView.setText(helpText.toString())

        this.titleView?.setText(ResourceText.getString(activity, titleId))

        closeButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?)
            {
                dismiss()
            }

        })

        buttonsContainer?.apply {
            var weightCount = 0.0f

            // A button is shown only when its text is non-blank; weightCount counts the shown
            // buttons. For example, texts "OK" and " " show button1, hide button2 and set the
            // weight sum to 1.
            button1?.let {button1 ->
                buttons.button1Text?.takeIf { it.isNotBlank() }?.let {button1Text ->
                    button1.text = button1Text
                    // The listener is read from the config at click time, so a later change to
                    // ButtonConfig still takes effect.
                    button1.setOnClickListener {
                        buttons.button1Listener?.invoke(it)
                    }
                    button1.visibility = View.VISIBLE
                    weightCount++
                } ?: kotlin.run {
                    button1.visibility = View.GONE
                }
            }
            button2?.let {button2 ->
                buttons.button2Text?.takeIf { it.isNotBlank() }?.let {button2Text ->
                    weightCount++
                    button2.text = button2Text
                    button2.setOnClickListener {
                        buttons.button2Listener?.invoke(it)
                    }
                    button2.visibility = View.VISIBLE
                }?: kotlin.run {
                    button2.visibility = View.GONE
                }
            }

            setWeightSum(weightCount)
        }

        // The container stays invisible until the first layout pass, so the overlay does not
        // appear before its start positions are set.
        this.container.visibility = View.INVISIBLE
        this.container.addView(this.helpView)

        // The two INSTANT animations snap the background to transparent and the content to the
        // bottom; the 300ms animations then fade and slide them in.
        ViewHelper.doAfterLayout(this.helpView) {
            AnimationBuilder(this.background, AnimationType.ALPHA_OUT, null).apply {
                setMode(AnimationMode.INSTANT)
                start()
            }
            AnimationBuilder(this.contentWrapper ?: this.content, AnimationType.TO_THE_BOTTOM, null).apply {
                setMode(AnimationMode.INSTANT)
                start()
            }
            AnimationBuilder(this.background, AnimationType.ALPHA_IN, null).apply {
                duration = 300L
                start()
            }
            AnimationBuilder(this.contentWrapper ?: this.content, AnimationType.FROM_SIDE_VERTICAL, null).apply {
                interpolator(DecelerateInterpolator())
                duration = 300L
                start()
            }
            this.container.visibility = View.VISIBLE
        }
    }


    private fun dismiss()
    {
        // The help is marked as seen before the exit animation starts, so it is marked even if the
        // animation never finishes.
        HelpStore.markAsSeen(this.helpView.context, this.helpId)
        AnimationBuilder((this.contentWrapper ?: this.content), AnimationType.TO_THE_BOTTOM, null).apply {
            interpolator(AccelerateInterpolator())
            duration = 300L
            start()
        }
        AnimationBuilder(this.background, AnimationType.ALPHA_OUT, null).apply {
            duration = 300L
            // Removal waits until the background fade ends; it clears every child of the shared
            // container, not only this overlay.
            endAction = {
                this@Showcase.container.removeAllViews()
                this@Showcase.container.visibility = View.GONE
            }
            start()
        }
    }


    /**
     * A null or blank text hides that button, and its listener is then never attached.
     */
    class ButtonConfig()
    {
        var button1Text: String? = null
        var button1Listener: ((View) -> Unit)? = null
        var button2Text: String? = null
        var highlighted = false
        var button2Listener: ((View) -> Unit)? = null
    }

    companion object ShowcaseLauncher
    {
        fun show(
            activity: Activity,
            @LayoutRes layoutId: Int,
            @StringRes titleId: Int,
            @StringRes textId: Int,
            helpId: String,
            buttonConfig: ButtonConfig
        )
        {
            if (activity is BaseActivity)
            {
                val container: ViewGroup = activity.findViewById<View>(R.id.activity_base_help_container) as ViewGroup
                // Several children are all cleared. A single child whose tag equals layoutId makes
                // the call return with no refresh of text or buttons; any other single child is
                // cleared. Children cleared here are not recorded in HelpStore.
                if (container.childCount > 1)
                {
                    container.removeAllViews()
                }
                else if (container.childCount == 1)
                {
                    if (container[0].tag == layoutId)
                    {
                        return
                    }
                    else
                    {
                        container.removeAllViews()
                    }
                }
                Showcase(activity, layoutId, titleId, textId, helpId, buttonConfig)
            }
            else
            {
                // Only a BaseActivity layout has the help container, so any other activity is
                // rejected.
                throw IllegalArgumentException("Needs a Base Activity to use showcase")
            }
        }
    }
}
