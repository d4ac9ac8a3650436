package model

/**
 * 支付弹窗里的一个商品：服务端商品、商店 SKU 详情和可用的折扣。purchaseProduct is another name
 * for product, details for detail.
 */
data class Sku(
    val product: PurchaseProduct,
    val detail: Any? = null,  //商店返回的 SKU 详情
    val discount: Discount? = null,
) {
    val purchaseProduct: PurchaseProduct get() = product
    val details: Any? get() = detail

    /** 商品折扣：折扣名称、币种和展示文案 */
    data class Discount(
        val discountName: String = "",
        val currency: String = "",
        val text: String? = null
    )
}
