package pay.sdk.api.payment

import pay.sdk.api.payment.model.AcknowledgeResult
import pay.sdk.api.payment.model.ConsumeResult
import pay.sdk.api.payment.model.PurchaseItem
import pay.sdk.api.payment.model.PurchaseResult

/** What a [PaymentClient] reports to the screen that buys through it. */
interface PaymentListener {
    fun onPurchaseResult(purchaseResult: PurchaseResult)

    fun onConsumeResult(consumeResult: ConsumeResult)

    fun onAcknowledgeResult(acknowledgeResult: AcknowledgeResult)

    /** The store connection was lost and set up again. */
    fun onReset()

    /** In-app purchases the store still holds, found by [PaymentClient.queryPurchases]. */
    fun onRestoreSkus(restoreSkus: List<PurchaseItem>)

    /** Subscriptions the store still holds. */
    fun onRestoreSubsSkus(restoreSubsSkus: List<PurchaseItem>)
}
