/*
 * Sends named results back to the page by calling the "callbackHandler" JavaScript handler with
 * {"name":…,"params":…}. The WebView is held weakly, so it can be collected, and calls made after
 * that are dropped.
 */
package app.webbridge

import android.webkit.WebView
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import webview.WebViewScripts

class WebCallbackSender(webView: WebView) {

    val webViewRef: WeakReference<WebView> = WeakReference(webView)

    fun sendCallback(name: String?, params: JSONObject) {
        val json = JSONObject()
        try {
            json.put("name", name)
            json.put("params", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val webView = webViewRef.get() ?: return
        val content = json.toString()
        WebViewScripts.callHandler(webView, "callbackHandler", content)
    }
}
