/*
 * Routes clicks on a reader progress dialog by type code: type 0 only dismisses it, and any other
 * type first calls the chapter controller's login handler and then dismisses.
 */
package app.ui.reader.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReaderDialogClickListener(private val dialog: ReaderProgressDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val target = dialog
        when (type) {
            0 -> {
                target.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // With no chapter controller set, the login call is skipped but the dialog still
                // closes.
                target.chapterController?.onLoginClick()
                target.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

}
