/*
 * Handles clicks on ActionDetailDialog's buttons. Index 0 cancels and any other index confirms.
 * Both paths dismiss the dialog first and call the owner's listener. The click is then reported to
 * SensorsDataAutoTrackHelper.
 */
package app.view.manager

import app.analytics.AppEventHelper
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogButtonClickListener(
    val owner: ActionDetailDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(data: View?) {
        when (index) {
            0 -> {
                owner.dismiss()
                // A cancelListener that was never set throws here, and the tracking call is
                // skipped.
                owner.cancelListener!!.onClick(data)
            }
            else -> {
                owner.dismiss()
                val detail = owner.actionDetail
                if (detail != null) {
                    // The click is logged only when an action detail is present.
                    AppEventHelper.logDialogClick(owner.page, detail.id.toString())
                }
                owner.confirmListener!!.onClick(data)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(data)
    }
}
