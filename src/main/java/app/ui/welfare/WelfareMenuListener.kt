/*
 * Handles the welfare toolbar menu and pull-to-refresh for WelfareFragment.
 */
package app.ui.welfare

import android.view.MenuItem
import androidx.appcompat.widget.j3_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.login.j_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

class WelfareMenuListener(val fragment: WelfareFragment) : j3_2,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the sign-rule item opens a j_2, but every item returns true and is marked as
        // handled.
        if (item.itemId == R.id.welfare_sign_rule) {
            j_2(fragment.requireContext(), 2, 0.toByte()).show()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    /**
     * Refreshes only the sign list and the benefits. The lottery and operation requests from
     * loadWelfare are not made again.
     */
    override fun onRefresh() {
        fragment.welfareViewModel.fetchSignAndBenefits()
    }

}
