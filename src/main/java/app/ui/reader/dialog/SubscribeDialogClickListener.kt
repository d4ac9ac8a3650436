/*
 * Handles the dialog's three buttons by type code. Each path invokes one of the dialog's optional
 * callbacks, sets subscribedResult and dismisses the dialog. Type 0 is the exception: when
 * selectedCount exceeds previousCount, it logs an add-to-cart event and starts an activity for the
 * book without closing the dialog.
 */
package app.ui.reader.dialog

import app.analytics.AppEventHelper
import android.view.View
import com.google.android.gms.measurement.internal.a0_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SubscribeDialogClickListener(private val fragment: SubscribeDialogFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = fragment
        when (type) {
            0 -> {
                // For example, previous 3 and selected 5 opens the activity and leaves the dialog
                // showing. Equal counts instead pass the checkbox state and the single-mode flag
                // to the subscribe callback.
                if (dialog.previousCount < dialog.selectedCount) {
                    val bookId = dialog.bookId
                    AppEventHelper.logAddToCart(bookId.toString())
                    val intent = a0_2.m(dialog.requireContext(), bookId.toString(), "popup_show", 48)
                    dialog.startActivity(intent)
                } else {
                    dialog.onSubscribeCallback?.invoke(dialog.binding!!.checkbox.isChecked, dialog.isSingleMode)
                    dialog.subscribedResult = false
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                dialog.onConfirmCallback?.invoke()
                dialog.subscribedResult = false
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                dialog.onCancelCallback?.invoke()
                // Only the cancel path sets subscribedResult to true.
                dialog.subscribedResult = true
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

}
