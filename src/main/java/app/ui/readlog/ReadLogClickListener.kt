/*
 * Handles a view click by caseId: 0 runs the fragment's action handler and any other value opens
 * the search screen. Both paths report the click to the analytics helper after acting.
 */
package app.ui.readlog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.search.SearchActivity

class ReadLogClickListener(val fragment: BookShelfFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                fragment.onActionClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                SearchActivity.start(fragment.context)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
