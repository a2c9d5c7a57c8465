/*
 * Tests the toolbar's tools menu on the real activity under Robolectric. It covers opening and
 * closing from the tools button, the arrow, the close title button and a tap outside, restoring
 * the menu after recreation, and the screenshot preview bound on opening. assertOpen checks the
 * whole open or closed state in one call: the session's toolbox mode, the content and
 * touch-intercept visibility, the arrow icon and the help button. Screenshots are read back from
 * the session's screenshot store, and the last test compares on-screen positions to check the open
 * menu fits between the close bar and the toolbar.
 */
package toolmenu

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.core.android.ui.base.BaseActivity
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolMenuTest {
    /**
     * The controller is kept, not only the activity, so that recreate() can rebuild it. activity
     * is a getter, so it returns the new instance afterwards.
     */
    private val start = Robolectric.buildActivity(BaseActivity::class.java).setup()
    private val activity get() = start.get()
    private val toolbox = OsmoseApplication.session().toolbox()
    private val screenshots = OsmoseApplication.session().screenshots()

    init {
        // This runs after the properties above and lets the launch settle before any test clicks.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun shown(id: Int): Boolean = activity.findViewById<View>(id).isShown

    /**
     * createdFromResId gives the drawable resource the arrow was loaded from. assertOpen expects
     * ic_action_arrow_bottom when open and ic_action_arrow_top when closed.
     */
    private fun arrow(): Int = shadowOf(activity.findViewById<ImageView>(R.id.toolbar_arrow_button).drawable).createdFromResId

    private fun assertOpen(open: Boolean) {
        assertEquals(if (open) ToolboxMode.TOOLS else ToolboxMode.NO_TOOLBOX, toolbox.mode)
        assertEquals(open, shown(R.id.toolbar_menu_content_view))
        assertEquals(open, shown(R.id.toolbar_menu_touch_intercept))
        assertEquals(if (open) R.drawable.ic_action_arrow_bottom else R.drawable.ic_action_arrow_top, arrow())
        assertEquals(!open, shown(R.id.toolbar_help_button))
    }

    @Test
    fun toolsButtonOpensTheMenuAndTheTitleBarsCloseButtonClosesIt() {
        assertOpen(false)
        click(R.id.toolbar_tools_button)
        assertOpen(true)
        assertEquals("Tools", activity.findViewById<TextView>(R.id.toolbar_menu_title).text)
        click(R.id.fragment_configurator_close_title_button)
        assertOpen(false)
    }

    @Test
    fun arrowAndATapOutsideCloseTheMenu() {
        click(R.id.toolbar_tools_button)
        // Clicking the touch-intercept view closes the menu, in the same way as a tap outside it.
        click(R.id.toolbar_menu_touch_intercept)
        assertOpen(false)
        click(R.id.toolbar_arrow_button)
        assertOpen(true)
        click(R.id.toolbar_arrow_button)
        assertOpen(false)
    }

    @Test
    fun restoredScreenShowsTheOpenMenuAtOnce() {
        click(R.id.toolbar_tools_button)
        start.recreate()
        val content = activity.findViewById<View>(R.id.toolbar_menu_content_view)
        // After recreation the open menu is at full alpha right away, with no fade left to run.
        assertTrue(content.visibility == View.VISIBLE && content.alpha == 1f)
    }

    @Test
    fun screenshotIsTakenAndBoundOnOpening() {
        click(R.id.toolbar_screenshot_button)
        val file = screenshots.lastScreenshot()!!
        // In a PNG file, bytes 1 to 3 spell "PNG", right after the first signature byte.
        assertEquals("PNG", String(file.readBytes(), 1, 3, Charsets.US_ASCII))
        click(R.id.toolbar_tools_button)
        val image = activity.findViewById<ImageView>(R.id.toolbar_menu_screenshot_image)
        assertTrue(image.isShown)
        assertNotNull(image.drawable)
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
    }

    @Test
    fun screenshotIsSharedWithASendIntent() {
        click(R.id.toolbar_screenshot_button)
        click(R.id.toolbar_tools_button)
        click(R.id.toolbar_menu_screenshot_share)
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals(Uri.fromFile(screenshots.lastScreenshot()), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun screenshotIsDeletedAndItsPreviewFadesOut() {
        click(R.id.toolbar_screenshot_button)
        click(R.id.toolbar_tools_button)
        click(R.id.toolbar_menu_screenshot_delete)
        // Deleting clears the last screenshot, hides the preview and drops its drawable.
        assertNull(screenshots.lastScreenshot())
        assertFalse(shown(R.id.toolbar_menu_screenshot))
        assertNull(activity.findViewById<ImageView>(R.id.toolbar_menu_screenshot_image).drawable)
    }

    @Test
    fun eachOpeningReportsWhetherAScreenshotWasBound() {
        val handler = (activity.supportFragmentManager.findFragmentByTag(VisualizationMainFragment.FRAGMENT_TAG)
            as VisualizationMainFragment).screenshotHandler
        click(R.id.toolbar_screenshot_button)
        click(R.id.toolbar_tools_button)
        assertTrue(handler.screenshotShown)
        click(R.id.toolbar_arrow_button)
        // The file is deleted directly rather than through the menu, so the next opening has to
        // look at the file again instead of reusing the earlier binding.
        screenshots.lastScreenshot()!!.delete()
        click(R.id.toolbar_tools_button)
        assertFalse(handler.screenshotShown)
        assertFalse(shown(R.id.toolbar_menu_screenshot))
    }

    /**
     * getLocationInWindow fills x and then y, so index 1 is the view's top in window pixels.
     */
    private fun top(id: Int): Int = IntArray(2).also { activity.findViewById<View>(id).getLocationInWindow(it) }[1]

    private fun bottom(id: Int): Int = top(id) + activity.findViewById<View>(id).height

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aMenuTallerThanThePhoneScrollsBetweenTheCloseBarAndTheToolbar() {
        click(R.id.toolbar_screenshot_button)
        click(R.id.toolbar_tools_button)
        assertTrue(top(R.id.toolbar_menu_title) >= bottom(R.id.fragment_configurator_close_title_container))
        assertTrue(bottom(R.id.toolbar_tools_button) <= activity.window.decorView.height)
        (activity.findViewById<View>(R.id.toolbar_menu_content_view).parent as ScrollView).scrollTo(0, Int.MAX_VALUE)
        // Once scrolled to the end, the share button must sit above the tools container.
        assertTrue(bottom(R.id.toolbar_menu_screenshot_share) <= top(R.id.fragment_visualization_tools_container))
    }
}
