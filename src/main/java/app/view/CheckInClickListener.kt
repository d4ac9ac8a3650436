/*
 * Handles the check-in dialog's two buttons. Action 0 only dismisses it. Any other action first
 * tells the welfare fragment's ad fragment that the "check_in" page closed, then dismisses.
 */
package app.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.welfare.WelfareFragment

class CheckInClickListener(val dialog: SignSuccessDialog, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.apply {
                    dismiss()
                }
            }
            else -> {
                dialog.apply {
                    // With no welfareListener this branch does nothing and the dialog stays open.
                    // The listener must be a WelfareFragment, or the cast throws.
                    welfareListener?.let { listener ->
                        val fragment = listener as WelfareFragment
                        fragment.mAdsFragment.onPageClosed("check_in")
                        dismiss()
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
