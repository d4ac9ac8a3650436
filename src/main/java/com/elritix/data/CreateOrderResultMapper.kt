/*
 * Turns a created order's network model into the domain PaymentOrder through the shared
 * toPaymentOrder converter.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel
import data.converter.toPaymentOrder
import model.PaymentOrder

internal object CreateOrderResultMapper : (PaymentOrderModel) -> PaymentOrder {
    override fun invoke(it: PaymentOrderModel): PaymentOrder = it.toPaymentOrder()
}
