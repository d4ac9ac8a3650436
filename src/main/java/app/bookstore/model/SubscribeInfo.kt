package app.bookstore.model

/**
 * 章节订阅信息：价格、原价、专属赠币余额等。type 4 是单章订阅。
 */
data class SubscribeInfo(
    val chapterId: Int = 0,
    val status: Int = 0,  //4 不支持批量订阅
    val type: Int = 0,
    val title: String = "",
    val summary: String = "",
    val price: Int = 0,
    val originalPrice: Int = 0,
    val dedicatedPremium: Int = 0,
)
