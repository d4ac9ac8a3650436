package app.bookstore.model

/**
 * 频道子推荐：标题和推荐模块列表。
 */
data class SubRecommendList(
    val title: String = "",
    val books: List<StoreRecommend> = emptyList()
)
