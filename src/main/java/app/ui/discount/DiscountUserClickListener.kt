/*
 * Serves two clicks for DiscountUserFragment, chosen by nr, and reports each to Sensors Data.
 */
package app.ui.discount

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// nr 0 handles the toolbar navigation, any other value reloads the list.
class DiscountUserClickListener(
    val fragment: DiscountUserFragment,
    val nr: Int,
) : View.OnClickListener {
    override fun onClick(
        view: View,
    ) {
        when (nr) {
            0 -> {
                fragment.activity?.onBackPressed()

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            else -> {
                // dispose() must run before loadList(); in the reverse order, the fresh request
                // could be disposed right after it starts.
                fragment.viewModel.dispose()
                fragment.viewModel.loadList()

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
