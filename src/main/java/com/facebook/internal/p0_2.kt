package com.facebook.internal

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.navigation.UrlRouter
import app.ui.common.ExternalWebFragment

/**
 * The app's web view client, told apart by [tag]; [owner] is the screen.
 *
 * 1 (ExternalWebFragment): links other than http(s) go to the app's URL router with the page's
 * source, web links load in place; the fragment keeps each page's URL as it starts, the status
 * layout shows loading while a page loads, the page once it has finished, and the error state when
 * the main page fails.
 */
class p0_2(@JvmField val owner: Any, @JvmField val tag: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (tag == 1 && !url.startsWith("http")) {
            val fragment = owner as ExternalWebFragment
            UrlRouter.routeUrl(view.context, url, fragment.source)
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (tag == 1) {
            (owner as ExternalWebFragment).pageUrl = url
            (owner as ExternalWebFragment).statusHelper.showLoading()
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (tag == 1) {
            (owner as ExternalWebFragment).statusHelper.showContent()
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (tag == 1 && request.isForMainFrame) {
            (owner as ExternalWebFragment).statusHelper.showError()
        }
    }
}
