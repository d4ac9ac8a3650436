/*
 * Handles the two buttons of the genre search list fragment: one leaves the screen and the other
 * restarts loading. The restart first shows the loading state, then disposes the view model's
 * requests, then asks for the list from zero.
 */
package dmw.xsdq.app.ui.genre.list.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GenreSearchClickListener(val fragment: GenreSearchListFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 navigates back; any other type reloads the list from the start
        when (type) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.viewModel.dispose()
                fragment.viewModel.requestList(0)
            }
        }
        // The click is reported to the analytics helper after either branch runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
