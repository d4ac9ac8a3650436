/*
 * Click handler shared by the fragment's back arrow and its error retry. The fragment and a type
 * are fixed at construction, and the type picks the branch.
 */
package app.ui.bookstore.recommend

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// type 0 closes the screen, any other type reloads the data
class TopicRecommendClickListener(
        private val fragment: TopicRecommendFragment,
        private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            else -> {
                // Shows the loading state before the request so the error view does not stay up
                // while the reload runs.
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.run {
                    // Drops what the view model still holds before a new request is added.
                    dispose()
                    requestHomeData()
                }
            }
        }

        // The click is reported to analytics for every type, after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
