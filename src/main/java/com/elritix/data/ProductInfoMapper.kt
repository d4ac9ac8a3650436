/*
 * Converts a product info network model into the domain PurchaseProduct through toPurchaseProduct.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import data.converter.toPurchaseProduct
import model.PurchaseProduct

internal object ProductInfoMapper : (PurchaseProductModel) -> PurchaseProduct {
    override fun invoke(it: PurchaseProductModel): PurchaseProduct = it.toPurchaseProduct()
}
