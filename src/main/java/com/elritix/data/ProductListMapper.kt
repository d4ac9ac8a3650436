/*
 * Turns a list of PurchaseProductModel into PaymentPlatform values via toPurchaseProduct, one
 * output per input in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import data.converter.toPurchaseProduct
import app.bookstore.model.PaymentPlatform

internal object ProductListMapper :
    (List<PurchaseProductModel>) -> List<PaymentPlatform> {
    override fun invoke(list: List<PurchaseProductModel>): List<PaymentPlatform> =
        list.map { it.toPurchaseProduct() }
}
