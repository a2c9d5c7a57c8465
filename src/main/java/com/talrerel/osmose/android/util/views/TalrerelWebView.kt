/*
 * setup must run before pages load: it enables JavaScript and installs the client that drives the
 * loading view and the listener. The loading view and the listener are read only when callbacks
 * fire, so they may be set before or after setup. If either is unset, its part is skipped.
 */
package com.talrerel.osmose.android.util.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view that shows a loading view while a page loads and tells a listener when the page or
 * its history changes.
 */
open class TalrerelWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    interface PageChangeListener {
        fun refreshNavigationButtons()
    }

    private var loadingView: View? = null
    private var pageChangeListener: PageChangeListener? = null

    fun setup() {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingView?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loadingView?.visibility = View.GONE
                pageChangeListener?.refreshNavigationButtons()
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                pageChangeListener?.refreshNavigationButtons()
            }
        }
    }

    fun setLoadingView(view: View) {
        loadingView = view
    }

    fun setPageChangeListener(listener: PageChangeListener) {
        pageChangeListener = listener
    }

    fun loadPage(url: String, headers: MutableMap<String, String>) {
        loadUrl(url, headers)
        // loadUrl only starts the load, so this refresh sees the history as it was before the new
        // page; the finish and history callbacks refresh again later.
        pageChangeListener?.refreshNavigationButtons()
    }
}
