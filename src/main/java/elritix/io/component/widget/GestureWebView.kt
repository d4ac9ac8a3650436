package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of the reader's H5 layer, with JavaScript and DOM storage on. */
class GestureWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setBackgroundColor(0)
    }
}
