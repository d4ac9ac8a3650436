package androidx.activity

import app.ui.common.ExternalWebFragment

/**
 * The app's back-press callbacks under this name: a plain one that runs [onBack] (as
 * `addCallback { }` makes), and the web page's, which goes back in the page's history while it
 * can and otherwise lets the back press through to the screen.
 */
class g0_2 private constructor(
    enabled: Boolean,
    private val fragment: ExternalWebFragment?,
    private val onBack: ((OnBackPressedCallback) -> Unit)?
) : OnBackPressedCallback(enabled) {

    constructor(enabled: Boolean, onBack: (OnBackPressedCallback) -> Unit) : this(enabled, null, onBack)

    constructor(fragment: ExternalWebFragment) : this(true, fragment, null)

    override fun handleOnBackPressed() {
        val page = fragment
        if (page == null) {
            onBack?.invoke(this)
            return
        }
        val webView = page.binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            // Steps aside so the dispatcher hands this press to the screen.
            isEnabled = false
            page.activity?.onBackPressedDispatcher?.onBackPressed()
            isEnabled = true
        }
    }
}
