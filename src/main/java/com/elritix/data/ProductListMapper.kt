package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import converter.toPurchaseProduct
import app.bookstore.model.PaymentPlatform

/**
 * Each purchase product becomes one payment platform entry, in order.
 */
internal object ProductListMapper :
    (List<PurchaseProductModel>) -> List<PaymentPlatform> {
    override fun invoke(mapper: List<PurchaseProductModel>) = mapper.map { it.toPurchaseProduct() }
}
