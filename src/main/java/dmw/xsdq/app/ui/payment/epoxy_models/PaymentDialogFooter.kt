/*
 * A frame view that inflates the payment dialog's bottom tips layout into itself and exposes the
 * binding to subclasses and callers.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewAllBinding
import app.R

abstract class PaymentDialogFooter protected constructor(context: Context) : FrameLayout(context) {

    /**
     * Unsynchronized lazy: the first read must be on the view's thread, and it adds the inflated
     * child once only.
     */
    val binding: ViewAllBinding by lazy(LazyThreadSafetyMode.NONE) {
        val child = LayoutInflater.from(context)
            .inflate(R.layout.item_payment_dialog_bottom_tips, this, false)

        addView(child)
        ViewAllBinding.bind(child)
    }
}
