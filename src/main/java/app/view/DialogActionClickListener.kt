/*
 * Handles RechargeSuccessDialog's buttons. Action 1 opens CouponActivity from the dialog's context
 * and dismisses. Action 0 and any other value dismiss, then call the dialog's click listener, if
 * one is set, with the dialog and 1.
 */
package app.view

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.coupon.CouponActivity

class DialogActionClickListener(val dialog: RechargeSuccessDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.apply {
                    dismiss()
                    // This runs after dismiss, so the listener is called on a dialog that is
                    // already dismissed.
                    onDialogClickListener?.onClick(this, 1)
                }
            }
            1 -> {
                val context = dialog.context
                context.startActivity(Intent(context, CouponActivity::class.java))
                dialog.dismiss()
            }
            else -> {
                dialog.apply {
                    dismiss()
                    onDialogClickListener?.onClick(this, 1)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
