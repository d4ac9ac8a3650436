package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel
import java.util.concurrent.Callable

/**
 * Has the server verify a Google Play purchase of [sku] and returns the completed order. The
 * product's name goes with it as the extra value; the app market is read when the call runs.
 */
class GooglePlayOrderCallable(
    val repository: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val productName: String?,
    val currencyCode: String?
) : Callable<PaymentOrderModel> {
    override fun call(): PaymentOrderModel {
        val appMarket = repository.coreStore.settings.k()
        return repository.coreStore.network
            .verifyOrder(packageName, sku, purchaseToken, appMarket, currencyCode, "googleplay", productName)
            .blockingGet()
    }
}
