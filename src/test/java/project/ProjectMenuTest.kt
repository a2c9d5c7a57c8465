/*
 * Drives the project menu of the real activity under Robolectric, with the tools menu opened
 * during construction so every test starts on it. Tests type into fields and click buttons through
 * helpers that idle the main looper after each action. They then check the session's current
 * project, the copies saved by the project controller, the StoreServer cart and orders, and the
 * recap. The recap buttons change label and enabled state as the project moves from cart to order.
 * DirectSender and StoreServer keep state between tests, so it is reset before each activity is
 * built.
 */
package project

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.core.android.ui.base.BaseActivity
import app.help.DirectSender
import app.store.StoreServer
import com.talrerel.osmose.android.activities.fragments.WebViewSimple
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.core.model.objects.runtime.LocalTag.ProjectTagCategory.CUSTOMER_NAME
import com.talrerel.osmose.core.model.objects.runtime.LocalTag.ProjectTagCategory.USER_LOGIN
import engine.core.base.OsmoseApplication
import engine.core.config.send.Sender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProjectMenuTest {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this reset
     * happens before the activity below is created.
     */
    init {
        DirectSender.style = null
        DirectSender.sender = null
        DirectSender.resolved = false
        StoreServer.cart.clear()
        StoreServer.orders.clear()
    }

    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val session = OsmoseApplication.session()
    /**
     * This is a getter rather than a stored value, because duplicate and create replace the
     * current project, and each read must see the new one.
     */
    private val project get() = session.projectState().project

    init {
        // This runs only after activity is assigned, since it follows that property. It opens the
        // tools menu that holds the project fields and the recap.
        click(R.id.toolbar_tools_button)
    }

    /**
     * The main looper stays paused in Robolectric, so posted work and animations only run when it
     * is advanced; a second is enough for them to finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Focus is given before setText and cleared after it, as a user leaving the field would do;
     * the tests expect values to be saved at that point.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).run {
        requestFocus()
        setText(text)
        clearFocus()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun enabled(id: Int) = activity.findViewById<View>(id).isEnabled

    /**
     * Returns null when no web page fragment is showing, for example after pressing back.
     */
    private fun page() = activity.supportFragmentManager.findFragmentByTag(WebViewSimple.FRAGMENT_TAG) as WebViewSimple?

    @Test
    fun menuShowsTheCurrentProjectAndItsRecap() {
        assertEquals("My project", text(R.id.project_menu_name))
        // The recap is the project name followed by the customer and user tags, both empty at
        // start.
        assertEquals("My project\nCustomer: \nUser: ", (activity.findViewById<ViewGroup>(R.id.tool_recap_content).getChildAt(0) as TextView).text)
        assertEquals("Add to cart", text(R.id.tool_recap_main_button))
        assertEquals("Cart", text(R.id.tool_recap_secondary_button))
        // No customer name: canOrder() is false, only the ordering button is off.
        assertFalse(enabled(R.id.tool_recap_main_button))
        assertTrue(enabled(R.id.tool_recap_secondary_button))
    }

    @Test
    fun leavingAFieldSavesTheNameAndTags() {
        type(R.id.project_menu_name, "Kitchen")
        type(R.id.project_menu_customer_name, "Ann")
        type(R.id.project_menu_user_login, "bob")
        // getValue throws if nothing was saved under the project's id, so this line also checks
        // that a save happened.
        val saved = session.projectController().saved.getValue(project.id)
        assertEquals(listOf("Kitchen", "Ann", "bob"), listOf(saved.name, saved.tag(CUSTOMER_NAME), saved.tag(USER_LOGIN)))
        assertEquals("Kitchen", project.name)
        assertTrue(enabled(R.id.tool_recap_main_button))
    }

    @Test
    fun savingOffOrAnInvalidFormChangesNothing() {
        // With projectSaving off, neither the customer name nor the new name reaches the project.
        session.projectSaving = false
        type(R.id.project_menu_customer_name, "Ann")
        type(R.id.project_menu_name, "Kitchen")
        assertEquals("My project", project.name)
        session.projectSaving = true
        // A blank name leaves the form invalid. So even with saving back on, nothing is saved,
        // including the customer name typed earlier.
        type(R.id.project_menu_name, " ")
        assertEquals("My project", project.name)
        assertNull(project.tag(CUSTOMER_NAME))
        assertTrue(session.projectController().saved.isEmpty())
    }

    @Test
    fun duplicateAndCreateMakeTheNewProjectCurrent() {
        type(R.id.project_menu_customer_name, "Ann")
        type(R.id.project_menu_name, "Kitchen")
        val first = project
        // Duplicating keeps the customer tag, appends " (copy)" to the name under a new id, and
        // makes the copy current; the name field shows it.
        click(R.id.project_menu_duplicate)
        assertEquals("Kitchen (copy)", project.name)
        assertEquals("Ann", project.tag(CUSTOMER_NAME))
        assertTrue(project.id != first.id)
        assertEquals("Kitchen (copy)", text(R.id.project_menu_name))
        // Create makes a fresh default project current, and the menu fields are refilled from it.
        click(R.id.project_menu_create)
        assertEquals("My project", project.name)
        assertNull(project.tag(CUSTOMER_NAME))
        assertEquals("", text(R.id.project_menu_customer_name))
    }

    @Test
    fun recapContentCrossFadesWhenSwapped() {
        type(R.id.project_menu_name, "Kitchen")
        val content = activity.findViewById<ViewGroup>(R.id.tool_recap_content)
        // After a swap the recap holds two children: the old text at index 0 and the new one at
        // index 1.
        val (old, new) = (0..1).map { content.getChildAt(it) as TextView }
        // The old text is faded to zero and hidden rather than removed.
        assertEquals(View.INVISIBLE, old.visibility)
        assertEquals(0f, old.alpha)
        assertTrue(new.isShown && new.alpha == 1f && new.text.startsWith("Kitchen"))
    }

    @Test
    fun addedToTheCartTheRecapOffersBothSendsWithTheResolvedSender() {
        type(R.id.project_menu_customer_name, "Ann")
        // With a customer name the main button is enabled. Clicking it puts the project in the
        // cart under its id and relabels both buttons.
        click(R.id.tool_recap_main_button)
        assertTrue(StoreServer.cart.containsKey(project.id))
        assertEquals("Send to the store", text(R.id.tool_recap_main_button))
        assertEquals("Send by e-mail", text(R.id.tool_recap_secondary_button))
        // Read from the direct_sender_style_value resource.
        assertEquals(DirectSender.Style.ENABLED, DirectSender.style)
        assertEquals(Sender.MAIL, DirectSender.sender)
    }

    @Test
    fun recapButtonsOpenThePagesMailAndOrder() {
        click(R.id.tool_recap_secondary_button)
        // Before anything is in the cart, the secondary button opens the cart page in the web view
        // fragment, under the title Cart.
        assertEquals("http://localhost:8080/cart", page()!!.viewHolder!!.webView.url)
        assertEquals("Cart", page()!!.viewHolder!!.closeTitleController.title)
        activity.onBackPressed()
        idle()
        assertNull(page())

        type(R.id.project_menu_customer_name, "Ann")
        click(R.id.tool_recap_main_button)
        click(R.id.tool_recap_secondary_button)
        @Suppress("DEPRECATION")
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(project.summary(activity), mail.getStringExtra(Intent.EXTRA_TEXT))

        // Sending to the store records SERVER_AND_MAIL with the summary as the order. The main
        // button then becomes Sellers, which opens the sellers page.
        click(R.id.tool_recap_main_button)
        assertEquals(Sender.SERVER_AND_MAIL to project.summary(activity), StoreServer.orders[project.id])
        assertEquals("Sellers", text(R.id.tool_recap_main_button))
        click(R.id.tool_recap_main_button)
        assertEquals("http://localhost:8080/sellers", page()!!.viewHolder!!.webView.url)
    }

    @Test
    fun aDisabledDirectSenderLeavesTheCartBesideTheServerSend() {
        // With the style already DISABLED, adding to the cart leaves the secondary button as Cart,
        // and no sender is resolved.
        DirectSender.style = DirectSender.Style.DISABLED
        type(R.id.project_menu_customer_name, "Ann")
        click(R.id.tool_recap_main_button)
        assertEquals("Send to the store", text(R.id.tool_recap_main_button))
        assertEquals("Cart", text(R.id.tool_recap_secondary_button))
        assertNull(DirectSender.sender)
    }

    @Test
    fun bothSendsFollowCanOrder() {
        type(R.id.project_menu_customer_name, "Ann")
        click(R.id.tool_recap_main_button)
        assertTrue(enabled(R.id.tool_recap_main_button) && enabled(R.id.tool_recap_secondary_button))
        // Clearing the customer name disables both sends again.
        type(R.id.project_menu_customer_name, "")
        assertFalse(enabled(R.id.tool_recap_main_button) || enabled(R.id.tool_recap_secondary_button))
    }
}
