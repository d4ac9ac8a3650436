/*
 * After a Huawei payment, signals a balance refresh first and then records the SKU's purchase.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class HuaweiCompleteAction(
    private val repository: PurchaseDataRepository,
    private val sku: String,
    private val huaweiChannel: String?
) : (PaymentResultModel) -> Unit {
    override fun invoke(it: PaymentResultModel) {
        repository.coreStore.notifyBalanceRefresh()
        // A null channel falls back to "huawei".
        repository.coreStore.database.recordPurchase(sku, huaweiChannel ?: "huawei")
    }
}
