/*
 * Shows one web page, named by the WebViewUrl and WebViewTitle arguments, with back and forward
 * buttons and a close title bar. onCreateView inflates the layout, wires the buttons to the web
 * view's history, registers this fragment as the page-change listener and then loads the page.
 * refreshNavigationButtons enables each button from canGoBack and canGoForward. A back press steps
 * back through the page history first, and only when none is left removes the fragment found under
 * FRAGMENT_TAG, sliding it down.
 */
package com.talrerel.osmose.android.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.android.util.views.TalrerelImageButton
import com.talrerel.osmose.android.util.views.TalrerelWebView
import common.ui.views.shared.controllers.title.CloseTitleListener
import app.toolmenu.ExpandableTitleView
import common.ui.views.shared.holders.base.BaseViewHolder

class WebViewSimple : BaseFragment<WebViewSimple.WebViewHolder>(), TalrerelWebView.PageChangeListener {

    companion object {
        const val FRAGMENT_TAG = "webview_simple_fragment_tag"

        @JvmStatic
        fun removeFragment(activity: FragmentActivity) {
            // Removal happens only if a fragment was added under FRAGMENT_TAG; otherwise the call
            // does nothing.
            activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                    .remove(it)
                    .commit()
            }
        }
    }

    /* Lifecycle -------------------------------------------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, container, savedInstanceState, R.layout.fragment_webview_cart).also {
        withHolder {
            previousButton.setOnClickListener { webView.goBack() }
            nextButton.setOnClickListener { webView.goForward() }

            // The loading view and listener are set before loadPage, so callbacks from the first
            // load already reach this fragment.
            webView.setup()
            webView.setLoadingView(findView(R.id.webview_loading))
            webView.setPageChangeListener(this@WebViewSimple)
            // This is the first read of url, so a missing WebViewUrl argument throws
            // IllegalArgumentException during view creation.
            webView.loadPage(url, mutableMapOf())

            // The title starts expanded with no animation because the view is only just being
            // built.
            closeTitleController.setExpanded(value = true, animate = false)
            closeTitleController.setTitle(title, animate = false)
        }
    }

    override fun onViewDestroyed() = Unit

    override fun onBackPressed(): Boolean {
        // Navigates back inside the web view history when possible
        val wentBack = withHolderOrElse({ false }) {
            if (webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                false
            }
        }
        // This is the same tag lookup and slide-down removal as removeFragment; if nothing is
        // registered under the tag, the back press does nothing.
        if (!wentBack) {
            val activity = requireActivity()
            activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                    .remove(it)
                    .commit()
            }
        }
        // It returns true on both paths, so the activity never handles this back press itself.
        return true
    }

    /* View Holder ------------------------------------------------------------------------------ */

    inner class WebViewHolder(root: View) : BaseViewHolder(root) {

        val webView: TalrerelWebView by lazy { findView(R.id.webview) as TalrerelWebView }
        val closeTitleController: ExpandableTitleView by lazy {
            ExpandableTitleView(
                findView(R.id.fragment_webview_cart_close_title_container),
                CloseTitleListener(viewHolder = this),
            )
        }

        val previousButton: TalrerelImageButton by lazy {
            findView(R.id.webview_previous) as TalrerelImageButton
        }
        val nextButton: TalrerelImageButton by lazy { findView(R.id.webview_next) as TalrerelImageButton }

        override fun restoreState(savedState: Bundle?) {
            closeTitleController.restoreState(savedState)
        }

        override fun releaseController() {
            closeTitleController
        }
    }

    override fun refreshNavigationButtons() {
        withHolder {
            // Toggling enabled state from the web view's history keeps taps on previous or next
            // from running when there is no page to go to.
            previousButton.isEnabled = webView.canGoBack()
            nextButton.isEnabled = webView.canGoForward()
        }
    }

    /* Boilerplate ------------------------------------------------------------------------------ */

    override fun createHolder(root: View): WebViewHolder = WebViewHolder(root)

    /**
     * Read lazily on first use in onCreateView, so a missing WebViewTitle argument throws there,
     * not when the fragment is built.
     */
    private val title by lazy {
        requireArguments().getString("WebViewTitle")
            ?: throw IllegalArgumentException("Cannot display a webview without a title")
    }

    private val url by lazy {
        requireArguments().getString("WebViewUrl")
            ?: throw IllegalArgumentException("Cannot display a webview without an url")
    }
}
