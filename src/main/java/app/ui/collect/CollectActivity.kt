/*
 * Screen that, in onCreate, hands a new CollectFragment and android.R.id.content to a fragment
 * transaction, and treats the toolbar home item as going back.
 */
package app.ui.collect

import android.os.Bundle
import android.view.MenuItem
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.BaseActivity

/**
 * 收藏书架
 */
internal class CollectActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        val transaction = a_2.e(fragmentManager, fragmentManager)
        transaction.e(CollectFragment(), null, android.R.id.content)
        transaction.h()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== android.R.id.home){
            onBackPressed()
        }
        // Home still falls through to super, and the item is tracked for analytics after super
        // returns, so super's result is returned unchanged.
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

}
