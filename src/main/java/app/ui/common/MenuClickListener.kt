/*
 * Handles taps on the menu dialog. actionId 0 to 3 sends BACK, REFRESH, FORWARD or REPORT to the
 * dialog's callback, and any other id sends nothing.
 */
package app.ui.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MenuClickListener(
    val dialog: MenuDialog,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.actionId) {
            // With a null callback, the tap still dismisses the dialog and is tracked.
            0 -> dialog.callback?.invoke(Action.BACK)
            1 -> dialog.callback?.invoke(Action.REFRESH)
            2 -> dialog.callback?.invoke(Action.FORWARD)
            3 -> dialog.callback?.invoke(Action.REPORT)
            else -> {}
        }
        // The report action leaves the dialog open.
        if (this.actionId != 3) {
            dialog.dismiss()
        }
        // Runs for every actionId.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
