package app.bookstore.model

/**
 * 折扣节省排行中的一位用户。Public JVM fields; userName is another name for title, savedCoin and
 * amount for coin.
 */
data class RankItem(
    @JvmField val rank: Int = 0,
    @JvmField val coin: Int = 0,
    @JvmField val title: String = "",
    @JvmField val premium: Int = 0,
    @JvmField val discount: String = "",
    @JvmField val badge: String = "",
) {
    @JvmField val userName: String = title
    @JvmField val savedCoin: Int = coin
    @JvmField val amount: Int = coin
}
