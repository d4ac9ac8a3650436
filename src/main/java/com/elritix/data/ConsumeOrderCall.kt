/*
 * Wraps a consume-order network request in a Callable, so nothing is sent until call() runs, and
 * the appMarket value is read from settings at that moment.
 */
package com.elritix.data

import java.util.concurrent.Callable

class ConsumeOrderCall(
    val repository: com.elritix.data.PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val countryCode: String?,
    val channel: String?
) : Callable<Any?> {
    override fun call(): Any? {
        val appMarket = this.repository.coreStore.settings.k()
        return this.repository.coreStore.network.consumeOrder(packageName, sku, purchaseToken, countryCode, appMarket, channel)
    }
}
