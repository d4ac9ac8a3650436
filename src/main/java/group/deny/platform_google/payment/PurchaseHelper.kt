package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import purchase.PaymentItemState

/**
 * Turns Google Play purchases into the app's [PaymentItemState]s. New purchases and the ones found
 * again on a restore go out on their own streams; only PURCHASED ones are passed on, so pending or
 * failed payments never reach the server's completion step.
 */
class PurchaseHelper(private val client: GoogleIabClient) {

    private val purchasedSubject = PublishSubject.create<List<PaymentItemState>>()
    private val restoredSubject = PublishSubject.create<List<PaymentItemState>>()
    private val failedSubject = PublishSubject.create<Int>()

    /** Purchases just made through the purchase flow. */
    fun observePurchased(): Observable<List<PaymentItemState>> = purchasedSubject.hide()

    /** Purchases still held by the store, found by [notifyRestored]. */
    fun observeRestored(): Observable<List<PaymentItemState>> = restoredSubject.hide()

    /** The response code of a purchase flow that did not end in a purchase (cancel, error). */
    fun observeFailed(): Observable<Int> = failedSubject.hide()

    /** Called by the billing client when a purchase flow ends. */
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            val items = toItems(purchases)
            if (items.isNotEmpty()) {
                purchasedSubject.onNext(items)
            }
        } else {
            failedSubject.onNext(result.responseCode)
        }
    }

    /**
     * Asks the store for the in-app purchases it still holds. With [restored] true they are
     * reported on the restore stream; nothing is reported while the store is not connected.
     */
    fun notifyRestored(restored: Boolean) {
        val billingClient = client.billingClient
        if (!billingClient.isReady) return
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { result, purchases ->
            if (restored) onPurchasesRestored(result, purchases)
        }
    }

    /** Called with the store's answer to [notifyRestored]: the purchases it still holds. */
    fun onPurchasesRestored(result: BillingResult, purchases: List<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            restoredSubject.onNext(toItems(purchases))
        }
    }

    private fun toItems(purchases: List<Purchase>): List<PaymentItemState> =
        purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { purchase ->
                // The order id sent with the purchase flow comes back as the obfuscated profile id.
                val orderId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
                purchase.products.map { sku ->
                    PaymentItemState(
                        purchase.packageName,
                        sku,
                        purchase.purchaseToken,
                        orderId,
                        client.channel()
                    )
                }
            }
}
