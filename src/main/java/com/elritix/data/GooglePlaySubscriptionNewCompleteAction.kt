/*
 * For a new Google Play subscription, records the SKU's purchase under the "googleplay" channel
 * without reading the result's contents.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class GooglePlaySubscriptionNewCompleteAction(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(it: PaymentResultModel) {
        repository.coreStore.database.recordPurchase(sku, "googleplay")
    }
}
