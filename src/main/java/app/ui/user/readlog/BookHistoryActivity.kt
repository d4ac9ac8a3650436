/*
 * Hosts BookHistoryFragment as the whole content of the reading-history screen.
 */
package app.ui.user.readlog

import android.os.Bundle
import app.BaseActivity

class BookHistoryActivity : BaseActivity() {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment by itself, so the
        // transaction runs only on first creation.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.e(BookHistoryFragment(), null, android.R.id.content)
        transaction.h()
    }

}
