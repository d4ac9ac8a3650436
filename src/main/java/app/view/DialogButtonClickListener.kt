/*
 * Runs IOSDialog's onNegative callback for action 0, or onPositive for any other action. It
 * dismisses the dialog right after the callback, then reports the click to Sensors auto-track.
 */
package app.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogButtonClickListener(val dialog: IOSDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.apply {
                    onNegative()
                    dismiss()
                }
            }
            else -> {
                dialog.apply {
                    onPositive()
                    dismiss()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
