/*
 * Routes view clicks by flag. Flags 0 and 1 run a NormalDialog's positive or negative action, and
 * any other flag finishes an in-app update on MainActivity. Every branch then reports the click to
 * Sensors analytics.
 */
package app.ui

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ClickHandler(val target: Any?, val flag: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.flag) {
            0 -> {
                val dialog = target as NormalDialog
                (dialog.positiveAction as Function0<*>).invoke()
                if (dialog.dismissOnClick.value) {
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val dialog = target as NormalDialog
                (dialog.negativeAction as Function0<*>).invoke()
                if (dialog.dismissOnClick.value) {
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Ask Play Core to install the downloaded update; without Play's service the task
                // fails with InstallException(-9).
                (target as MainActivity).appUpdateManager.completeUpdate()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }


}
