/*
 * A success callback that copies the purchase item's channel onto the completed order result.
 */
package app.ui

import model.PaymentResult
import purchase.PaymentItemState

internal class CompleteOrderConsumeGoogle(private val item: PaymentItemState) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        result.updateChannel(item.channel)
    }
}
