package group.deny.app.reader

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The client of the reader's H5 layer. Links open inside the layer only when the H5 settings
 * allow it ([linksEnabled]); once a page finished loading the web view is paused and resumed
 * (see [PageFinishedWebViewToggler]).
 */
class ReaderWebViewClient(
    private val activity: ReaderActivity,
    private val linksEnabled: Boolean,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = !linksEnabled

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        activity.lifecycleScope.launch {
            PageFinishedWebViewToggler(activity).execute()
        }
    }
}
