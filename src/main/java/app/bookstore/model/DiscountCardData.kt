package app.bookstore.model

/**
 * 折扣卡信息：可购买的商品和累计节省。Public JVM fields for the Java card adapter.
 */
data class DiscountCardData(
    @JvmField val sku: String = "",  //商品 sku，空表示不支持购买
    @JvmField val amount: Int = 0,
    @JvmField val price: String = "",
    @JvmField val savingCoin: Int = 0,  //已节省书币
    @JvmField val savingText: String = "",  //节省说明
)
