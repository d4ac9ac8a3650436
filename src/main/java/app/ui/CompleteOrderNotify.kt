/*
 * Looks up the payment client for the result's channel and consumes the purchase by sku and token.
 * If the lookup finds no PaymentClient, nothing happens.
 */
package app.ui

import billing.PaymentClient
import model.PaymentResult

internal class CompleteOrderNotify(private val owner: MainViewModel) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        (owner.paymentClients[result.channel] as? PaymentClient)?.consumePurchase(result.sku, result.purchaseToken)
    }
}
