/*
 * After a Google Play payment result arrives, records the SKU's purchase under the "googleplay"
 * channel; the result's contents are not read.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class GooglePlayCompleteAction(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(it: PaymentResultModel) {
        repository.coreStore.database.recordPurchase(sku, "googleplay")
    }
}
