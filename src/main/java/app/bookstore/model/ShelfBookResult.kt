package app.bookstore.model

/**
 * 折扣商品详情：价格（分）、用户节省排行、特权说明和适用书籍。rankItems, priceCents and ruleText
 * are other names for ranks, price and description.
 */
data class ShelfBookResult(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val discount: String = "",
    val price: Int = 0,  //价格（分）
    val originalPrice: String = "",
    val ranks: List<RankItem> = emptyList(),
    val description: String = "",
    val privileges: List<PrivilegeItem> = emptyList(),
    val tags: List<String> = emptyList(),
    val books: List<BookItem> = emptyList(),
    val currency: String = "",
    val premiumText: String = "",
    val shareText: String = "",
    val productId: String = "",  //购买用的商品 id，空表示不支持购买
) {
    val rankItems: List<RankItem> get() = ranks
    val priceCents: Int get() = price
    val ruleText: String get() = description

    /** What the card gives, its privileges; empty when no product is on offer. */
    val content: List<PrivilegeItem> get() = privileges
}
