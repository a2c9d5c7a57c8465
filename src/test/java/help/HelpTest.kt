/*
 * Launches the base activity under Robolectric and drives the help features. The step-by-step
 * tutorial opens from the toolbar help button, moves through three steps with a changing picture
 * and window position, and ends by close or by the last Next. A collapsed tool group is opened and
 * highlighted first, and a missing button is handled. The tests also cover the welcome showcase
 * shown on first open and remembered once closed, that a showcase is not stacked, and the
 * ShowcaseAnimator's show and hide. The overlay and container getters look up views on the current
 * activity, so reassigning activity moves them to the new screen.
 */
package help

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.android.ui.base.BaseActivity
import app.core.android.ui.help.HelpStore
import app.core.android.ui.widget.list.ItemAdapter
import app.help.showcase.Showcase
import app.help.showcase.ShowcaseAnimator
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.layouts.TalrerelButtonContainer
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    /**
     * Nothing marks the showcase as seen first, so this launch shows the welcome showcase; several
     * tests rely on that.
     */
    private var activity = launch()
    private val toolbox = OsmoseApplication.session().toolbox()
    private val overlay get() = activity.findViewById<TalrerelButtonContainer>(R.id.fragment_visualization_help_overlay)
    private val helpContainer get() = activity.findViewById<ViewGroup>(R.id.activity_base_help_container)

    /**
     * Idling after setup lets the showcase and its animations settle before any test looks at
     * them.
     */
    private fun launch(): BaseActivity = Robolectric.buildActivity(BaseActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shown(id: Int) = activity.findViewById<View>(id).isShown

    /**
     * The image's shadow records which drawable resource it was made from, which tells the
     * tutorial steps apart.
     */
    private fun picture() = shadowOf((activity.findViewById<ImageView>(R.id.fragment_visualization_step_help_photo)).drawable).createdFromResId

    private fun pixels(id: Int) = activity.resources.getDimensionPixelOffset(id)

    @Test
    fun helpButtonWalksTheTutorialAndItsCloseButtonEndsIt() {
        click(R.id.toolbar_help_button)
        assertEquals("The tool menu", text(R.id.fragment_visualization_step_help_title))
        assertTrue(shown(R.id.fragment_visualization_step_help_text))
        // Step 1 shows its text with a Next button.
        assertEquals("Step 1/3", text(R.id.fragment_visualization_step_help_progress_title))
        assertEquals("Next", text(R.id.fragment_visualization_step_help_next))
        click(R.id.fragment_visualization_step_help_next)
        assertEquals("Step 2/3", text(R.id.fragment_visualization_step_help_progress_title))
        // Step 2 hides the text and shows the AR picture instead.
        assertFalse(shown(R.id.fragment_visualization_step_help_text))
        assertEquals(R.drawable.tuto_ar, picture())
        val window = overlay.bigHelpView
        assertEquals(pixels(R.dimen.visualization_step_by_step_help_center_photo_width), window.width)
        // The step-2 window is centred vertically: y equals (overlay height minus window height)
        // divided by 2.
        assertEquals((overlay.height - window.height) / 2f, window.y)
        click(R.id.fragment_visualization_step_help_close)
        assertFalse(window.isShown)
        // Closing hides the window and clears the overlay's target.
        assertNull(overlay.target)
    }

    @Test
    fun theLastStepsCloseEndsTheTutorial() {
        click(R.id.toolbar_help_button)
        click(R.id.fragment_visualization_step_help_next)
        click(R.id.fragment_visualization_step_help_next)
        // Step 3 shows the 360 picture.
        assertEquals(R.drawable.tuto_360, picture())
        // At the bottom, 16dp (16 pixels here) above the screen's edge.
        assertEquals(overlay.height - 16, overlay.bigHelpView.y.toInt() + pixels(R.dimen.visualization_step_by_step_help_gif_height))
        // On the last step the Next button reads Close and ends the tutorial.
        assertEquals("Close", text(R.id.fragment_visualization_step_help_next))
        click(R.id.fragment_visualization_step_help_next)
        assertFalse(overlay.bigHelpView.isShown)
        assertNull(overlay.target)
    }

    @Test
    fun aCollapsedGroupIsExpandedFirstAndItsButtonHighlighted() {
        assertEquals(ToolboxMode.NO_TOOLBOX, toolbox.mode)
        click(R.id.toolbar_help_button)
        // The tutorial's first button belongs to the collapsed tool set, so help opens TOOLS and
        // draws a highlight around the button.
        assertEquals(ToolboxMode.TOOLS, toolbox.mode)
        assertFalse(overlay.highlightPath.isEmpty)
        assertTrue(helpContainer.isShown)
    }

    @Test
    fun anUnregisteredButtonDismissesHelpAndStillShowsItsStep() {
        // Emptying the registry leaves no button for step 1 to point at.
        overlay.buttonRegistry.buttonsByType.clear()
        click(R.id.toolbar_help_button)
        // The help overlay is dismissed and the toolbox stays closed, while the step panel still
        // shows step 1.
        assertFalse(helpContainer.isShown)
        assertEquals(0, helpContainer.childCount)
        assertEquals("Step 1/3", text(R.id.fragment_visualization_step_help_progress_title))
        assertTrue(overlay.highlightPath.isEmpty)
        assertEquals(ToolboxMode.NO_TOOLBOX, toolbox.mode)
    }

    @Test
    fun mainScreenShowsItsShowcaseOnFirstOpenUntilClosed() {
        assertTrue(helpContainer.isShown)
        assertEquals("Welcome", text(R.id.showcase_title))
        // The FAQ message is added to the main text after a blank line.
        assertTrue(text(R.id.showcase_main_text).endsWith("\n\n" + activity.getString(R.string.faq_message)))
        assertEquals("Start the tutorial", text(R.id.showcase_button_1))
        assertFalse(shown(R.id.showcase_button_2))
        click(R.id.showcase_close_button)
        assertFalse(helpContainer.isShown)
        assertEquals(0, helpContainer.childCount)
        // Closing removes the showcase and records it as seen, so a new launch shows no showcase.
        assertTrue(HelpStore.isSeen(activity, VisualizationMainFragment.SHOWCASE_HELP_ID))
        activity = launch()
        assertFalse(helpContainer.isShown)
    }

    @Test
    fun showcasesButtonStartsTheTutorial() {
        // The showcase's first button dismisses it and opens tutorial step 1.
        click(R.id.showcase_button_1)
        assertFalse(helpContainer.isShown)
        assertEquals("Step 1/3", text(R.id.fragment_visualization_step_help_progress_title))
    }

    @Test
    fun theSameShowcaseIsNotStackedAndOnlyABaseActivityHasOne() {
        val shown = helpContainer.getChildAt(0)
        // Asking again on the same container, even under another id, adds nothing: the view
        // already shown stays the only child.
        Showcase.show(activity, R.layout.showcase, R.string.showcase_main_title, R.string.showcase_main_text, "again", Showcase.ButtonConfig())
        assertEquals(1, helpContainer.childCount)
        assertSame(shown, helpContainer.getChildAt(0))
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only a BaseActivity offers a help container, so a plain Activity is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            Showcase.show(other, R.layout.showcase, R.string.showcase_main_title, R.string.showcase_main_text, "other", Showcase.ButtonConfig())
        }
    }

    @Test
    fun showcaseAnimatorShowsForAListWithItemsAndHidesAfterADelay() {
        val view = View(activity).apply { visibility = View.GONE }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        var items = 0
        val adapter = object : ItemAdapter {
            // The count reads a mutable local, so one adapter can report zero items and later two.
            override fun countItems() = items
        }
        val animator = ShowcaseAnimator(view)
        // With no items the view stays GONE.
        animator.showIfNotEmpty(adapter)
        idle()
        assertEquals(View.GONE, view.visibility)
        items = 2
        // With items the view fades in to full opacity.
        animator.showIfNotEmpty(adapter)
        idle()
        assertTrue(view.visibility == View.VISIBLE && view.alpha == 1f)
        animator.hideAfterDelay()
        // One second of idling is enough for the hide delay and fade to finish, leaving the view
        // GONE.
        idle()
        assertEquals(View.GONE, view.visibility)
    }
}
