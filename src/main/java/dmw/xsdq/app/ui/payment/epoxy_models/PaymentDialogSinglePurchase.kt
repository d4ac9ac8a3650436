/*
 * A frame view that exposes the single purchase bar layout through a binding created lazily for
 * subclasses and callers.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.PurchaseBarBinding
import app.R

abstract class PaymentDialogSinglePurchase protected constructor() : FrameLayout(null) {

    /**
     * Unsynchronized lazy: the child is inflated and added on the first read only, which must
     * happen on the thread that owns the view.
     */
    val binding: PurchaseBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        val child = LayoutInflater.from(context)
            .inflate(R.layout.item_payment_dialog_single_purchase, this, false)

        addView(child)
        PurchaseBarBinding.bind(child)
    }
}
