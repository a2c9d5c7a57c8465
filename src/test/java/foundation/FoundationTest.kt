/*
 * Launches the base activity under Robolectric and checks the main screen's shared parts. These
 * are the close-title bar that follows the toolbox mode, the title controller's show, swap and
 * hide, and the WebViewSimple page with its title, history buttons and back handling. Each test
 * gets a fresh activity with the welcome showcase already marked as seen, so help stays hidden.
 * idle runs pending main-looper work and animations before each check.
 */
package foundation

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.core.android.ui.base.BaseActivity
import app.core.android.ui.help.HelpStore
import com.talrerel.osmose.android.activities.fragments.WebViewSimple
import com.talrerel.osmose.android.activities.fragments.visualization.VisualizationMainFragment
import com.talrerel.osmose.android.bontempi.R
import engine.core.base.OsmoseApplication
import engine.core.config.ui.tool.state.ToolboxMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    init {
        // The main screen's showcase, shown on a first open, is seen here (help/HelpTest.kt tests it).
        HelpStore.markAsSeen(RuntimeEnvironment.getApplication(), VisualizationMainFragment.SHOWCASE_HELP_ID)
    }

    /**
     * Kotlin runs the init block first because it is declared first, so the showcase is already
     * marked seen when the activity starts.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * Moving the main looper on by one second lets posted work and short animations finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun shown(id: Int): Boolean = activity.findViewById<View>(id).isShown

    private fun openWebPage(arguments: Bundle): WebViewSimple {
        val page = WebViewSimple().apply { this.arguments = arguments }
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.activity_base_fragment_container, page, WebViewSimple.FRAGMENT_TAG).commit()
        idle()
        return page
    }

    @Test
    fun startsOnTheMainScreenWithHelpHidden() {
        val main = activity.supportFragmentManager.findFragmentByTag(VisualizationMainFragment.FRAGMENT_TAG)
        assertTrue(main is VisualizationMainFragment && main.isVisible)
        // Because the showcase is marked seen, the help container stays hidden on start.
        assertFalse(shown(R.id.activity_base_help_container))
        assertFalse(shown(R.id.fragment_configurator_close_title_container))
    }

    @Test
    fun mainTitleBarFollowsTheToolboxAndItsCloseButtonResetsIt() {
        val toolbox = OsmoseApplication.session().toolbox()
        // Opening the tool set makes the close button appear in the title bar.
        toolbox.setToolbox(ToolboxMode.TOOLS)
        idle()
        assertTrue(shown(R.id.fragment_configurator_close_title_button))
        activity.findViewById<View>(R.id.fragment_configurator_close_title_button).performClick()
        idle()
        // The close button resets the toolbox to NO_TOOLBOX, and the bar then hides again.
        assertEquals(ToolboxMode.NO_TOOLBOX, toolbox.mode)
        assertFalse(shown(R.id.fragment_configurator_close_title_container))
    }

    @Test
    fun titleIsShownSwappedAndHidden() {
        val main = activity.supportFragmentManager.findFragmentByTag(VisualizationMainFragment.FRAGMENT_TAG) as VisualizationMainFragment
        val title = main.viewHolder!!.closeTitleController
        val text = activity.findViewById<TextView>(R.id.fragment_configurator_close_title_text)
        // With this call, the text is shown and the close button is not.
        title.setTitle("Tools", true)
        idle()
        assertTrue(text.isShown)
        assertFalse(shown(R.id.fragment_configurator_close_title_button))
        // A second title replaces the text in place.
        title.setTitle("Project", true)
        idle()
        assertEquals("Project", text.text.toString())
        // A null title hides the whole container at once, with no idle needed.
        title.setTitle(null, false)
        assertFalse(shown(R.id.fragment_configurator_close_title_container))
    }

    @Test
    fun webPageShowsItsTitleFollowsHistoryAndBackRemovesIt() {
        openWebPage(Bundle().apply {
            putString("WebViewTitle", "Cart")
            putString("WebViewUrl", "http://localhost/cart")
        })
        // The page's title sits in its own close-title container, built from the same title-text
        // view.
        assertEquals("Cart", activity.findViewById<View>(R.id.fragment_webview_cart_close_title_container)
            .findViewById<TextView>(R.id.fragment_configurator_close_title_text).text)
        val webView = activity.findViewById<WebView>(R.id.webview)
        val shadow = shadowOf(webView)
        assertEquals("http://localhost/cart", shadow.lastLoadedUrl)
        shadow.pushEntryToHistory("http://localhost/cart")
        shadow.pushEntryToHistory("http://localhost/seller")
        // With two history entries and a finished load, the page's back button is enabled and its
        // forward button disabled.
        shadow.performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("http://localhost/seller")
        idle()
        assertTrue(activity.findViewById<View>(R.id.webview_previous).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.webview_next).isEnabled)
        // The first back goes back in the web history, and the page stays open.
        activity.onBackPressed()
        idle()
        assertTrue(webView.isShown)
        // The second back removes the page fragment and does not finish the activity.
        activity.onBackPressed()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(WebViewSimple.FRAGMENT_TAG))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun webPageWithoutTitleOrUrlFails() {
        assertThrows(IllegalArgumentException::class.java) {
            // The URL is given but no title, so opening fails with IllegalArgumentException.
            openWebPage(Bundle().apply { putString("WebViewUrl", "http://localhost/cart") })
        }
    }
}
