package webview

import android.webkit.WebView
import org.json.JSONObject

/** Calls into the JavaScript of the page a WebView shows. */
object WebViewScripts {

    /**
     * Calls the page's global function [handler] with [content] as its one string argument, on the
     * WebView's own thread; the script's result is discarded.
     */
    @JvmStatic
    fun callHandler(webView: WebView, handler: String, content: String) {
        val script = "javascript:window.$handler && window.$handler(${JSONObject.quote(content)})"
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
