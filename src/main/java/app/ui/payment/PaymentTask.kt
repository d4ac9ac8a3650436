package app.ui.payment

import app.ui.payment.dialog.PaymentDialogViewModel
import java.util.Locale

/**
 * Starts the purchase of [skuId] on [channel] from the payment dialog: asks the server for the
 * order, whose answer reaches the dialog through its view model's productSubject. The channel's
 * code is sent as the payment type and the device's country as the country. [kind] only tells the
 * call sites apart.
 */
class PaymentTask(
    private val viewModel: PaymentDialogViewModel,
    private val skuId: String,
    private val channel: String,
    val kind: Int
) : Runnable {
    override fun run() {
        viewModel.createOrder(skuId, channel, channel, Locale.getDefault().country)
    }
}
