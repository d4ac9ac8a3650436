/*
 * Opens a web address either inside the app or in another app. An https address is shown in an
 * ExternalWebFragment placed in the toolbar layout's container, with the title bar on and an empty
 * source. Any other address is handed to an ACTION_VIEW intent, and this activity finishes.
 * Activity results are passed on to the fragment, found by the tag it was added with. The menu's
 * home item acts as back.
 */
package app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.BaseActivity
import app.R

class ActWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toolbar_common_act)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The "url" extra wins over the data URI's "url" query parameter. With neither present,
        // the url is empty.
        val url = intent.getStringExtra("url") ?: intent.data?.getQueryParameter("url").orEmpty()

        // Only https stays in the app; for example, an http address goes to whichever activity
        // handles ACTION_VIEW.
        if (url.startsWith("https://")) {
            supportFragmentManager.commit {
                add(
                    R.id.container,
                    ExternalWebFragment().apply {
                        arguments = bundleOf(
                            "url" to url,
                            "source" to "",
                            "show_title_bar" to true,
                            "permit_theme_light" to true
                        )
                    },
                    "ExternalWebFragment"
                )
            }
        } else {
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url))
                .run(::startActivity)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If no fragment carries the tag, the result goes nowhere else.
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ExternalWebFragment") as? ExternalWebFragment)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every item is sent to the analytics tracker and reported as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return true
    }

    companion object {
        const val ACTION_DEFAULT = 0
    }
}
