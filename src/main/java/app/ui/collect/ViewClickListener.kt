package app.ui.collect

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A click listener told apart by [mode]. Mode 2: the reader's first-open guide, which a tap
 * hides.
 */
class ViewClickListener(private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            2 -> v.visibility = View.GONE
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
