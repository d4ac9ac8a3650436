/*
 * Builds a ProductListWithBanner from a PurchaseWithBannerModel: every product is converted in
 * order with toPurchaseProduct, and the banner is converted only if present.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import data.converter.toLinkBanner
import data.converter.toPurchaseProduct
import app.bookstore.model.ProductListWithBanner

internal object ProductListWithBannerMapper : (PurchaseWithBannerModel) -> ProductListWithBanner {
    override fun invoke(model: PurchaseWithBannerModel): ProductListWithBanner {
        return with(model) {
            // An absent banner passes through as null.
            ProductListWithBanner(
                products.map { it.toPurchaseProduct() },
                banner?.toLinkBanner()
            )
        }
    }

}
