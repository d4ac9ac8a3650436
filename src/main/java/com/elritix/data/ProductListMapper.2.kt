package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import converter.toPurchaseProduct
import model.PurchaseProduct

internal object ProductListMapper : (List<PurchaseProductModel>) -> List<PurchaseProduct> {
    /**
     * Maps each element in order, so an empty list gives an empty list.
     */
    override fun invoke(list: List<PurchaseProductModel>): List<PurchaseProduct> =
        list.map { it.toPurchaseProduct() }
}
