package app.bookstore.model

/**
 * 专题推荐页：页面标题和各推荐模块。
 */
data class HomeData(
    val title: String = "",
    val sections: List<StoreRecommend> = emptyList()
)
