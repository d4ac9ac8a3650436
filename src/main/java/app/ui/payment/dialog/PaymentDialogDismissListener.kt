/*
 * Turns the dialog's dismiss callback into a dismiss of the owning PaymentDialogFragment.
 */
package app.ui.payment.dialog

import android.content.DialogInterface

class PaymentDialogDismissListener(@JvmField val fragment: PaymentDialogFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.dismiss()
    }
}
