/*
 * Maps a dialog button to its action: confirm starts LoginActivity for result 100, and cancel
 * triggers the activity's back press. Both are tracked.
 */
package app.ui.authorization

import android.content.DialogInterface
import android.content.Intent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LoginExpiredAlertClickListener(val listener: LoginExpiredAlertActivity, val action: Int) : DialogInterface.OnClickListener {

    /**
     * The button is chosen by the action fixed at construction; `which` is passed only to
     * tracking.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {

        when (action) {
            LoginExpiredAlertActivity.ACTION_CONFIRM -> {
                listener.startActivityForResult(Intent(listener, LoginActivity::class.java), 100)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            else -> {
                listener.onBackPressed()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }
}
