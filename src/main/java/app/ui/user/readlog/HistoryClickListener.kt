/*
 * Handles clicks on the reading-history screen. Kind 0 reloads the list from the first page behind
 * a loading view, and any other kind leaves the screen. Every click is then reported to the
 * analytics tracker.
 */
package app.ui.user.readlog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

class HistoryClickListener(
        val fragment: BookHistoryFragment,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.apply {
                    // binding!! throws if the fragment's view binding is already gone.
                    adapter.setEmptyView(R.layout.layout_loading_common, binding!!.list)
                    viewModel.apply {
                        page = 0
                        requestHistory()
                    }
                }
            }
            else -> {
                fragment.activity?.onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
