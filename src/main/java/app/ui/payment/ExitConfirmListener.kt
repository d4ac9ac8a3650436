package app.ui.payment

import android.content.DialogInterface

class ExitConfirmListener(private val finish: Boolean, private val fragment: PaymentFragment) : DialogInterface.OnClickListener {
    /**
     * When finish is false, no choice has any effect.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only the choice at index 1 closes the host activity
        if (finish && which == 1) {
            fragment.activity?.finish()
        }
    }
}
