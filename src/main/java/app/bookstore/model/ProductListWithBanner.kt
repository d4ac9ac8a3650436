package app.bookstore.model

import entity.LinkBanner
import model.PurchaseProduct

/**
 * 充值商品列表和顶部横幅。
 */
data class ProductListWithBanner(
    val products: List<PurchaseProduct> = emptyList(),
    val banner: LinkBanner? = null
)
