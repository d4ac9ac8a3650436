/*
 * Rebuilds a purchase item with the same package, sku, token and channel, and fills the order id
 * from configRepository.getOrderId(sku, channel).
 */
package app.ui

import purchase.PaymentItemState

internal class CompleteOrderMapper(private val owner: MainViewModel) :
    (PaymentItemState) -> PaymentItemState {
    override fun invoke(it: PaymentItemState): PaymentItemState =
        PaymentItemState(
            it.packageName,
            it.sku,
            it.purchaseToken,
            owner.configRepository.getOrderId(it.sku, it.channel),
            it.channel
        )
}
