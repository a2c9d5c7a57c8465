/*
 * Shows one step of the step-by-step help in the host's button container, or, given a null step,
 * fades the help window out and dismisses the help. For a step, it picks the window's anchor and
 * size from the step type and installs the new target on the container. It then fills in the help
 * view's title, text or image, the progress line and the buttons, and fades the window and overlay
 * in. If a window was already on screen and the step is not the first, the view moves and resizes
 * over 400 ms instead of jumping. The next and close buttons lead back here through the click
 * listeners.
 */
package app.toolmenu

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import app.common.FragmentUtils
import app.toolmenu.buttons.ButtonRegistry
import app.help.AnimationType
import app.util.HelpStepProvider
import app.help.AnimationBuilder
import app.help.ViewHelper
import app.util.container.AnimationEndRunnable
import app.util.container.FadeOutEndListener
import com.bumptech.glide.Glide
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelImageView
import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer
import unnamed.SizeUpdateListener

class HelpStepShower(
    private val fragment: VisualizationMainFragment,
    private val step: HelpStepProvider.HelpStep?
) : Function1<ShowcaseHost, Unit> {
    override fun invoke(host: ShowcaseHost) {
        if (step == null) {
            // Cancel everything
            val container = host.requireButtonContainers()

            // The fade-out only happens when a window is on screen, but dismissHelp below runs in
            // every case.
            if (container.target != null) {
                container.cancelAnimations()
                container.settled = true
                // The shown target is captured here, before nextTarget is overwritten, so the
                // fade-out listener receives the window that was visible.
                val shownTarget = container.target
                container.nextTarget = container.storedTarget
                val animator = AnimationBuilder(container.bigHelpView, AnimationType.ALPHA_OUT, null)
                animator.endAction = FadeOutEndListener(container, shownTarget)
                animator.start()

                // The overlay goes to alpha 0 with a second argument of 0, whereas the show path
                // passes 0 or 400.
                container.animateOverlayAlpha(0, 0)
            }

            host.dismissHelp()
        } else {
            val container = host.requireButtonContainers()
            // Each of these vals is assigned exactly once by the when below. height and width hold
            // dimension resource ids at this point, not pixels.
            val button: ButtonRegistry.Button?
            val height: Int
            val width: Int
            val position: TalrerelButtonContainer.Position

            // Placement and size of the help window depend on the step type
            when (step.content.type) {
                // A button step anchors the window to its button.
                HelpStepProvider.StepType.BUTTON -> {
                    button = step.content.button
                    position = TalrerelButtonContainer.Position.BUTTON
                    height = R.dimen.visualization_step_by_step_help_height
                    width = R.dimen.visualization_step_by_step_help_width
                }
                HelpStepProvider.StepType.PHOTO -> {
                    button = null
                    position = TalrerelButtonContainer.Position.CENTER
                    height = R.dimen.visualization_step_by_step_help_center_photo_height
                    width = R.dimen.visualization_step_by_step_help_center_photo_width
                }
                HelpStepProvider.StepType.GIF -> {
                    button = null
                    position = TalrerelButtonContainer.Position.BOTTOM
                    height = R.dimen.visualization_step_by_step_help_gif_height
                    width = R.dimen.visualization_step_by_step_help_gif_width
                }
            }

            // The resource ids become pixel offsets here. The last flag is true only for stepIndex
            // 0, and it later skips the move-and-resize animation.
            val newWindow = TalrerelButtonContainer.Target(button, position, host.resources.getDimensionPixelOffset(height), host.resources.getDimensionPixelOffset(width), step.stepIndex == 0)

            // This must be read before target is replaced. It is true only when the container had
            // no target yet.
            val noInitial = container.target == null
            // Running animations on both the help view and the container are stopped, and any next
            // or stored target is cleared, before this step's target takes over.
            ViewHelper.cancelAnimations(container.bigHelpView)
            container.target = newWindow
            container.nextTarget = null
            container.storedTarget = null
            container.cancelAnimations()
            if (noInitial) {
                // A fresh window starts at alpha 0, so the fade-in below brings it up from
                // invisible.
                container.bigHelpView.alpha = 0f
            }
            container.overlayPaint.alpha = 0
            container.highlightPaint.alpha = 0
            container.settled = false

            val target = container.bigHelpView

            // The same help view is reused for every step, so each branch below sets the
            // visibility of every part it may have hidden before.
            val title = target.findViewById<TextView>(R.id.fragment_visualization_step_help_title)
            val divider = target.findViewById<View>(R.id.fragment_visualization_step_help_title_divider)
            val text = target.findViewById<TextView>(R.id.fragment_visualization_step_help_text)
            val image = target.findViewById<TalrerelImageView>(R.id.fragment_visualization_step_help_photo)
            val close = target.findViewById<View>(R.id.fragment_visualization_step_help_close)
            val progress = target.findViewById<TextView>(R.id.fragment_visualization_step_help_progress_title)
            val bar = target.findViewById<ProgressBar>(R.id.fragment_visualization_step_help_progress)
            val next = target.findViewById<TextView>(R.id.fragment_visualization_step_help_next)

            // Apply specific stuff
            when (step.content.type) {
                HelpStepProvider.StepType.BUTTON -> {
                    title.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    text.visibility = View.VISIBLE
                    image.visibility = View.GONE

                    title.text = step.title
                    text.text = step.text
                }
                // Photo and GIF steps show an image instead of body text. A GIF step without a
                // path falls back to the bundled drawable.
                HelpStepProvider.StepType.PHOTO, HelpStepProvider.StepType.GIF -> {
                    title.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    text.visibility = View.GONE
                    image.visibility = View.VISIBLE

                    title.text = step.title

                    val content = step.content
                    if (content.type == HelpStepProvider.StepType.GIF) {
                        val gifPath = content.gifPath
                        if (gifPath != null) {
                            // Glide ties each load to the fragment's lifecycle, and the result is
                            // handed to the image view's set method.
                            image.set(Glide.with(fragment).load(gifPath))
                        } else {
                            image.set(Glide.with(fragment).load(R.drawable.tuto_360))
                        }
                    } else {
                        image.set(Glide.with(fragment).load(R.drawable.tuto_ar))
                    }
                }
            }


            close.setOnClickListener(HelpButtonClickListener(fragment))




            // stepIndex is zero-based. With stepIndex 2 and stepCount 5, the label shows 3/5 and
            // the bar sits at 3 of 5. At stepIndex 4, index 5 is not below 5, so the button reads
            // close instead of next.
            val index = step.stepIndex + 1
            progress.text = FragmentUtils.getString(fragment, R.string.step) + " " + index + "/" + step.stepCount
            bar.max = step.stepCount
            bar.progress = index
            next.text = FragmentUtils.getString(fragment, if (index < step.stepCount) R.string.next else R.string.close)
            next.setOnClickListener(HelpStepClickListener(fragment, step))

            // Target position and highlight path for the new window
            val layout = container.computeLayout(newWindow, container.target!!.height, container.target!!.width)
            val path = layout.second
            if (path != null) {
                container.highlightPath.set(path)
            } else {
                container.highlightPath.reset()
            }
            AnimationBuilder(container.bigHelpView, AnimationType.ALPHA_IN, null).start()
            // The second argument is 0 for a fresh window and 400 when replacing one, matching the
            // 400 ms move below.
            container.animateOverlayAlpha(255, if (noInitial) 0 else 400)
            // The window is moved only when replacing a visible window on a step other than the
            // first. Otherwise it takes its size at once and is marked settled.
            if (!noInitial && !newWindow.isFirst) {
                // Move and resize the help window from its current bounds to the new ones
                val startHeight = container.bigHelpView.height
                val startWidth = container.bigHelpView.width
                // helpSize starts at the current size, with x as width and y as height. The view
                // is measured and laid out at its present bounds, so the animations start from
                // where the window is now.
                container.helpSize.set(startWidth, startHeight)
                container.bigHelpView.measure(
                    View.MeasureSpec.makeMeasureSpec(container.helpSize.x, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(container.helpSize.y, View.MeasureSpec.AT_MOST)
                )
                container.bigHelpView.layout(
                    container.bigHelpView.left,
                    container.bigHelpView.top,
                    container.bigHelpView.right,
                    container.bigHelpView.bottom
                )
                container.requestLayout()
                val propertyAnimator = container.bigHelpView.animate()
                    .x(layout.first[0].toFloat())
                    .y(layout.first[1].toFloat())
                    .setDuration(400L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                container.propertyAnimators.add(propertyAnimator)
                propertyAnimator.start()
                // Width and height animate from the current size to newWindow's pixels in
                // parallel. Each update is passed to the container through SizeUpdateListener,
                // with index 0 for width and 1 for height.
                val widthAnimator = ValueAnimator.ofInt(startWidth, newWindow.width)
                widthAnimator.addUpdateListener(SizeUpdateListener(0, container))
                val heightAnimator = ValueAnimator.ofInt(startHeight, newWindow.height)
                heightAnimator.addUpdateListener(SizeUpdateListener(1, container))
                val set = AnimatorSet()
                set.setDuration(400L).interpolator = AccelerateDecelerateInterpolator()
                set.playTogether(heightAnimator, widthAnimator)
                container.animatorSets.add(set)
                set.start()
                // This is posted after the same 400 ms the animations use, so it runs as they
                // finish.
                container.handler.postDelayed(AnimationEndRunnable(container), 400L)
            } else {
                container.settled = true
                container.helpSize.set(container.target!!.width, container.target!!.height)
            }
        }
    }
}
