package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import converter.toLinkBanner
import converter.toPurchaseProduct
import app.bookstore.model.ProductListWithBanner

internal object ProductListWithBannerMapper : (PurchaseWithBannerModel) -> ProductListWithBanner {
    /**
     * The banner is optional: a missing banner stays null, while products are always mapped.
     */
    override fun invoke(mapper: PurchaseWithBannerModel) =
        ProductListWithBanner(mapper.products.map { it.toPurchaseProduct() }, mapper.banner?.toLinkBanner())
}
