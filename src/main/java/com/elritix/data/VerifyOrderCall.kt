/*
 * Wraps an order-verification request in a Callable that reads appMarket only when call() runs.
 * Note that appMarket is passed before countryCode here, unlike in the consume call.
 */
package com.elritix.data

import java.util.concurrent.Callable

class VerifyOrderCall(
    val repository: com.elritix.data.PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val countryCode: String?,
    val channel: String?,
    val extra: String?
) : Callable<Any?> {
    override fun call(): Any? {
        val appMarket = this.repository.coreStore.settings.k()
        return this.repository.coreStore.network.verifyOrder(packageName, sku, purchaseToken, appMarket, countryCode, channel, extra)
    }
}
