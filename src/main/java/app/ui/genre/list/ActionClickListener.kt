/*
 * Handles clicks on the genre list screen. In back mode it asks the hosting activity to go back;
 * in any other mode it shows the loading state, then resets and refreshes the fragment's view
 * model.
 */
package app.ui.genre.list

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// Toolbar back navigation; any other mode retries loading the list
internal const val MODE_BACK = 0
internal const val MODE_RETRY = 1

internal class ActionClickListener(private val fragment: GenreListFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // The activity is null once the fragment is detached, and then the click does nothing.
            MODE_BACK -> fragment.activity?.onBackPressed()
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.reset()
                fragment.mViewModel.refresh()
            }
        }
        // Runs after either branch, so every click is reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
