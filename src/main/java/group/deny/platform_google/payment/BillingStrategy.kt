package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import billing.PaymentError
import billing.PaymentResult
import billing.ProductQueryResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import group.deny.platform_api.payment.PaymentListener

/**
 * How [GooglePlayPayment] talks to Play: the purchase handling both library paths share. The
 * subclasses differ in how products are queried and bought (ProductDetails where Play supports it,
 * SkuDetails on older Play stores).
 */
internal abstract class BillingStrategy(protected val billingClient: BillingClient) {

    private var paymentListener: PaymentListener? = null
    private var queryPending = false

    /** The products found by the last query, by product id. */
    protected val products = LinkedHashMap<String, Any>()

    /** The product being bought and the server order it was bought for. */
    protected var pendingSku: String = ""
    protected var pendingOrderId: String = ""

    fun setPaymentListener(listener: PaymentListener?) {
        paymentListener = listener
    }

    fun setQueryPending(pending: Boolean) {
        queryPending = pending
    }

    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
        val listener = paymentListener ?: return
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            toResults(purchases).forEach { listener.onPaymentResult(it) }
        } else {
            listener.onPaymentError(PaymentError(result.responseCode, result.debugMessage, pendingSku))
        }
        pendingSku = ""
    }

    /**
     * Asks Play for the in-app purchases it still holds and reports them as restored. Skipped while
     * a query is marked pending (connect() marks one; the connection's setup runs it).
     */
    fun queryPurchases() {
        if (queryPending || !billingClient.isReady) return
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                paymentListener?.onPurchasesRestored(toResults(purchases), true)
            }
        }
    }

    fun consume(purchaseToken: String, skuId: String) {
        if (!billingClient.isReady) return
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        ) { _, _ -> }
    }

    abstract fun launchPurchase(fragment: Fragment?, skuId: String, price: Int, orderId: String)

    /**
     * Starts a query of [ids] (type 1: subscriptions, else in-app products). The products arrive
     * through onProductsLoaded; the result says whether Play could be asked at all.
     */
    fun queryProducts(type: Int, ids: ArrayList<*>?): ProductQueryResult {
        val productIds = ids?.mapNotNull { it?.toString() } ?: emptyList()
        if (!billingClient.isReady) {
            return ProductQueryResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        }
        if (productIds.isEmpty()) {
            return ProductQueryResult(BillingClient.BillingResponseCode.OK, products.values.toList())
        }
        val productType =
            if (type == 1) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        queryProductDetails(productType, productIds)
        return ProductQueryResult(BillingClient.BillingResponseCode.OK, pending = true)
    }

    protected abstract fun queryProductDetails(productType: String, ids: List<String>)

    protected fun onProductsFound(found: Map<String, Any>) {
        products.putAll(found)
        paymentListener?.onProductsLoaded(found.values.toList())
    }

    /** Play reports purchase results through onPurchasesUpdated; nothing waits on the activity's. */
    fun onActivityResult() {}

    fun release() {
        paymentListener = null
        products.clear()
        pendingSku = ""
        pendingOrderId = ""
    }

    protected fun failLaunch(skuId: String, result: BillingResult?) {
        paymentListener?.onPaymentError(
            PaymentError(
                result?.responseCode ?: BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                result?.debugMessage ?: "product $skuId not loaded",
                skuId
            )
        )
        pendingSku = ""
    }

    private fun toResults(purchases: List<Purchase>): List<PaymentResult> =
        purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { purchase ->
                val orderId = purchase.accountIdentifiers?.obfuscatedProfileId ?: pendingOrderId
                purchase.products.map {
                    PaymentResult(purchase.packageName, it, purchase.purchaseToken, orderId, "googleplay")
                }
            }
}
