/*
 * Launch point for the feedback detail screen: it copies the integer feed id from the starting
 * intent into the argument bundle of a new FeedBackDetailFragment, under the fragment's own
 * FEED_ID key, where the fragment reads it back in its onCreate.
 */
package dmw.xsdq.app.ui.setting.feedback.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.privacysandbox.ads.adservices.java.internal.a_2

class FeedBackDetailActivity : AppCompatActivity() {

    companion object {

        private const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        // Hosts the detail fragment in the activity's content view.
        val fragmentManager = supportFragmentManager
        val transaction = a_2.e(fragmentManager, fragmentManager)
        val feedId = intent.getIntExtra(FeedBackDetailFragment.FEED_ID, DEFAULT_VALUE)
        val fragment: Fragment = FeedBackDetailFragment()
        val bundle = Bundle()
        bundle.putInt(FeedBackDetailFragment.FEED_ID, feedId)
        fragment.arguments = bundle
        transaction.e(fragment, null, android.R.id.content)
        transaction.h()
    }
}
