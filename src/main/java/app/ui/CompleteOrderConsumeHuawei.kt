/*
 * A success callback for the channel-order path that stamps the item's channel onto the returned
 * result.
 */
package app.ui

import model.PaymentResult
import purchase.PaymentItemState

internal class CompleteOrderConsumeHuawei(private val item: PaymentItemState) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        result.updateChannel(item.channel)
    }
}
