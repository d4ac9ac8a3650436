package entity

/**
 * 书城推荐里的分类入口。
 */
data class StoreCategory(
    val id: Int = 0,
    val name: String = "",
    val categoryId: Int = 0,
    val categoryName: String = "",
)
