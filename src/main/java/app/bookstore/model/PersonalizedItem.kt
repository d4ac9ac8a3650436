package app.bookstore.model

/**
 * 个性化推荐中的一个模块：位置、上次推荐的最后一本书和模块内容。
 */
data class PersonalizedItem(
    val index: Int = 0,
    val lastBookId: String = "",
    val data: StoreRecommend? = null
)
