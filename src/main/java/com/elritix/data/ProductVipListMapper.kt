/*
 * Converts a VIP product list item by item with toPurchaseProduct and keeps the order; an empty
 * list gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import data.converter.toPurchaseProduct
import model.PurchaseProduct

internal object ProductVipListMapper : (List<PurchaseProductModel>) -> List<PurchaseProduct> {
    override fun invoke(list: List<PurchaseProductModel>): List<PurchaseProduct> =
        list.map { it.toPurchaseProduct() }
}
