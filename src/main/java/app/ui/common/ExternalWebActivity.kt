/*
 * Shows a web address full screen in an ExternalWebFragment placed in the content root. The url
 * and the source come from the data URI's query parameters when there is a data URI, and from
 * extras otherwise. The fragment is added only on first creation and is found again by its tag to
 * receive activity results.
 */
package app.ui.common

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.BaseActivity

class ExternalWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precedence is the reverse of ActWebActivity. When a data URI exists, its url parameter
        // is used even if it is empty, and the extra is ignored.
        val url = intent.data?.let { it.getQueryParameter("url").orEmpty() } ?: intent.getStringExtra("url").orEmpty()
        // The title bar is hidden only when the target url's own query has titlebar=hide. A
        // missing parameter gives null, so the bar is shown.
        val titleBar = url.toUri().getQueryParameter("titlebar")
        val source = intent.data?.let { it.getQueryParameter("source").orEmpty() } ?: intent.getStringExtra("source").orEmpty()

        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // there is no saved state keeps a single copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                android.R.id.content,
                ExternalWebFragment().apply {
                    arguments = bundleOf(
                        "url" to url,
                        "source" to source,
                        "show_title_bar" to (titleBar != "hide"),
                        "permit_theme_light" to true
                    )
                },
                "ExternalWebFragment"
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ExternalWebFragment") as? ExternalWebFragment)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val ACTION_DEFAULT = 0
    }
}
