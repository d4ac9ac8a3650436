/*
 * Completion callback for a created order: saves it in the local order table, then passes the SKU
 * id to settings under the last payment order key.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.PaymentOrderModel
import app.audio.auth.ModelMapper

internal class CreateOrderCompleteAction(
    private val repository: PurchaseDataRepository,
    private val orderType: Int,
    private val skuId: String
) : (PaymentOrderModel) -> Unit {
    override fun invoke(orderModel: PaymentOrderModel) {
        (repository.coreStore.database.provider.instance as AppDatabase).orderDao()
            .insert(ModelMapper.toOrder(orderModel, orderType))
        repository.coreStore.settings.t("last_payment_order_id", skuId)
    }
}
