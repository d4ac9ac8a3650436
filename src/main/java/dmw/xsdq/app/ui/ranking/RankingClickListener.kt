/*
 * Runs one of two actions chosen when the listener is built, going back or reloading the ranking
 * types, and reports every handled click to Sensors analytics.
 */
package dmw.xsdq.app.ui.ranking

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// action 0 navigates back; any other value reloads the ranking types
class RankingClickListener(private val fragment: RankingFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) = when (action) {
        0 -> {
            fragment.activity?.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        else -> {
            fragment.mStateHelper.showLoading()
            // The view model's held subscriptions are released before the new request is added.
            fragment.viewModel.dispose()
            fragment.viewModel.requestRankingTypeList()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
