/*
 * Closes the PendingOrderFragment on any click, then hands the clicked view, which may be null, to
 * the Sensors click tracker.
 */
package app.ui.payment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PendingOrderClickListener(val fragment: PendingOrderFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment){
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }
}
