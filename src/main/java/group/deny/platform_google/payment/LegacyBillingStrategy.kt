/*
 * Queries and buys Play products through SkuDetails for BillingStrategy, on Play stores without
 * ProductDetails. Apart from the details type, it follows the same steps as
 * DefaultBillingStrategy.
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/** The strategy for older Play stores, on SkuDetails. */
internal class LegacyBillingStrategy(billingClient: BillingClient) : BillingStrategy(billingClient) {

    override fun queryProductDetails(productType: String, ids: List<String>) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(ids)
            .setType(productType)
            .build()
        // The callback may hand back null details, so both an OK code and a list are needed before
        // anything is stored by sku.
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                onProductsFound(details.associateBy { it.sku })
            }
        }
    }

    override fun launchPurchase(fragment: Fragment?, skuId: String, price: Int, orderId: String) {
        val activity = fragment?.activity
        val details = products[skuId] as? SkuDetails
        // With no SkuDetails stored for skuId, no activity or no connection, the launch ends in
        // failLaunch with ITEM_UNAVAILABLE before any pending state changes.
        if (activity == null || details == null || !billingClient.isReady) {
            failLaunch(skuId, null)
            return
        }
        // Kept for onPurchasesUpdated: the sku for an error report, and the order id for when the
        // purchase carries none.
        pendingSku = skuId
        pendingOrderId = orderId
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .setObfuscatedProfileId(orderId)
            .build()
        val result = billingClient.launchBillingFlow(activity, params)
        // Only a flow that started leaves pendingSku set.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            failLaunch(skuId, result)
        }
    }
}
