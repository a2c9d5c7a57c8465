/*
 * Opens one of two web pages over the main screen when a recap button is tapped. The page's title
 * and address come from string resources picked by [index], and are put into a new WebViewSimple
 * fragment's arguments. That fragment is added on top of the base container and slides in from the
 * bottom.
 */
package unnamed

import android.os.Bundle
import android.view.View
import app.toolmenu.RecapButtonBinder
import com.talrerel.osmose.android.activities.fragments.WebViewSimple
import com.talrerel.osmose.android.bontempi.R

/**
 * Opens the recap's web page [index] over the main screen: 0 the cart, 1 the seller list.
 */
internal class RecapClickAction(
    private val index: Int,
    private val binder: RecapButtonBinder
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Index 0 picks the cart; every other value, not only 1, picks the seller list, so index 2
        // also opens the seller list.
        val (title, url) = when (index) {
            0 -> R.string.display_cart to R.string.cart_page_url
            else -> R.string.seller_list to R.string.seller_list_url
        }
        val page = WebViewSimple().apply {
            arguments = Bundle().apply {
                // FoundationTest reads these two keys back, and a page opened without the title
                // fails with IllegalArgumentException.
                putString("WebViewTitle", view.context.getString(title))
                putString("WebViewUrl", view.context.getString(url))
            }
        }
        // Add, not replace, keeps the main screen underneath; the tag is how the page is found,
        // and back removes it.
        binder.recap.requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            .add(R.id.activity_base_fragment_container, page, WebViewSimple.FRAGMENT_TAG)
            .commit()
    }
}
