/*
 * Queries and buys Play products through ProductDetails for BillingStrategy. Found details go to
 * onProductsFound keyed by product id, and launchPurchase buys only a product the last query
 * stored in products.
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

/** The strategy for Play stores that know ProductDetails. */
internal class DefaultBillingStrategy(billingClient: BillingClient) : BillingStrategy(billingClient) {

    override fun queryProductDetails(productType: String, ids: List<String>) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ids.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                }
            )
            .build()
        // A query that does not answer OK stores nothing and reports nothing to the listener.
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                onProductsFound(details.associateBy { it.productId })
            }
        }
    }

    override fun launchPurchase(fragment: Fragment?, skuId: String, price: Int, orderId: String) {
        val activity = fragment?.activity
        val details = products[skuId] as? ProductDetails
        // Without an activity, stored ProductDetails for skuId, or a ready client, the launch
        // fails at once with ITEM_UNAVAILABLE and a "not loaded" message, and no pending state is
        // set.
        if (activity == null || details == null || !billingClient.isReady) {
            failLaunch(skuId, null)
            return
        }
        // Set before the flow starts so onPurchasesUpdated can name the product in an error and
        // fall back to this order id.
        pendingSku = skuId
        pendingOrderId = orderId
        // The order id is sent as the purchase's profile id and comes back in its account
        // identifiers, where toResults reads it first.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .setObfuscatedProfileId(orderId)
            .build()
        val result = billingClient.launchBillingFlow(activity, params)
        // A flow that did not start is reported as an error and clears pendingSku. One that did
        // reports later through onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            failLaunch(skuId, result)
        }
    }
}
