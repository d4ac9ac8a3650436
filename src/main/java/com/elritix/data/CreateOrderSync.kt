/*
 * Creates a payment order in one suspending call. It asks the server for the order, stores it in
 * the local order table, records the product id in settings, and returns it as a PaymentOrder.
 * Each stage maps any exception through resolveError before rethrowing it.
 */
package com.elritix.data

import com.elritix.common.transform.resolveError
import com.elritix.data.database.AppDatabase
import data.converter.toPaymentOrder
import app.audio.auth.ModelMapper
import model.PaymentOrder

internal class CreateOrderSync(private val repository: PurchaseDataRepository) {
    suspend operator fun invoke(
        productId: String,
        orderType: Int,
        packageCode: String?
    ): PaymentOrder =
        repository.coreStore.run {
            val accountType = settings.k()
            val model = try {
                // Only the product id, order type, account type and package code are sent; every
                // other slot is null.
                network.api.createOrder(
                    productId,
                    null,
                    orderType,
                    null,
                    accountType,
                    null,
                    null,
                    null,
                    packageCode
                )
            } catch (e: Exception) {
                throw e.resolveError()
            }

            // A failure while saving locally still throws, even though the server has already
            // created the order.
            try {
                (database.provider.instance as AppDatabase).orderDao().insert(ModelMapper.toOrder(model, orderType))
                settings.t("last_payment_order_id", productId)
                model.toPaymentOrder()
            } catch (e: Exception) {
                throw e.resolveError()
            }
        }
}
