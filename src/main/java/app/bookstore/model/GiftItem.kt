package app.bookstore.model

/**
 * 打赏礼物：礼物id、价格（书币，0 为免费）、图标资源、名称和价格单位文案。coins is another name
 * for price.
 */
data class GiftItem(
    val id: Int,
    val price: Int,
    val icon: Int,
    val name: String,
    val unit: String
) {
    val coins: Int get() = price
}
