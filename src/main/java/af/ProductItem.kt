package af

import model.PurchaseProduct
import model.Sku

/**
 * 充值商品和商店返回的同 id 的 SKU 详情；渠道没有 SKU 详情时 sku 为 null。
 */
data class ProductItem(
    val product: PurchaseProduct,
    val sku: Sku?
)
