package app.ui.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The header of the suggestion list, which repeats what was typed: a tap searches [text] in full,
 * as the keyboard's search key would.
 */
class SearchHeaderClickListener(val activity: SearchActivity, val text: String) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.search(text)
        activity.fromHistory = false
        activity.searchView?.clearFocus()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
