/*
 * Activity that, in each onCreate, creates a new MessageFragment and passes it to a fragment
 * transaction with android.R.id.content as the container id. It sets no layout of its own.
 */
package app.ui.message

import android.os.Bundle
import app.BaseActivity

class MessageActivity : BaseActivity() {

    companion object {
        const val initialTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // Hosts the message list fragment in the activity's content view
        val transaction = androidx.privacysandbox.ads.adservices.java.internal.a_2.e(fragmentManager, fragmentManager)
        transaction.e(MessageFragment(), null, android.R.id.content)
        transaction.h()
    }
}
