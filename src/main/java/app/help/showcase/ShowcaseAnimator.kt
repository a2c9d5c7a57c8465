package app.help.showcase

import android.view.View
import app.help.AnimationBuilder
import app.help.AnimationMode
import app.help.AnimationType
import app.core.android.ui.widget.list.ItemAdapter

class ShowcaseAnimator(private val view: View)
{
    /**
     * True from show() or a non-empty-adapter showIfNotEmpty() until the next hideAfterDelay();
     * repeated show calls post only one runnable.
     */
    private var scheduled = false

    /**
     * Animate showcase if we ran show() at least once without a following hideAfterDelay()
     */
    fun hideAfterDelay()
    {
        val wasScheduled = scheduled
        scheduled = false
        if (wasScheduled)
        {
            // animate() reads the flag when it runs, so a show() within these 150 ms turns the
            // fade-out into a fade-in.
            view.postDelayed({ animate(animate = true) }, 150)
        }
    }


    fun animate(animate: Boolean)
    {
        // Direction comes from the flag at call time, not from the caller.
        val builder = AnimationBuilder(view, if (scheduled) AnimationType.ALPHA_IN else AnimationType.ALPHA_OUT, null)
        builder.setMode(if (animate) AnimationMode.ANIMATE else AnimationMode.INSTANT)
        builder.start()
    }

    /**
     * Animate showcase with no delay if no following hideAfterDelay() was ran
     */
    fun show(animate: Boolean = true)
    {
        val wasNotScheduled = !scheduled
        scheduled = true
        if (wasNotScheduled)
        {
            view.post(ShowRunnable(this, animate))
        }
    }

    /**
     * Animate showcase with no delay if no following hideAfterDelay() was ran
     */
    fun showIfNotEmpty(adapter: ItemAdapter, animate: Boolean = true)
    {
        if (adapter.countItems() != 0)
        {
            val wasNotScheduled = !scheduled
            scheduled = true
            if (wasNotScheduled)
            {
                view.post(ShowIfNotEmptyRunnable(this, animate))
            }
        }
    }
}
