package misc

import android.view.View
import app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A click listener that the shrinker merged from several screens; [type] 2 is the search screen's
 * "search" button, which searches the trimmed text of the search box as the keyboard's search key
 * does. Empty text searches nothing.
 */
class ChapterEndClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            2 -> {
                val activity = target as SearchActivity
                val text = activity.searchView?.text?.toString()?.trim().orEmpty()
                if (text.isNotEmpty()) {
                    activity.search(text)
                    // A typed search, not one picked from the history.
                    activity.fromHistory = false
                    activity.searchView?.clearFocus()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
