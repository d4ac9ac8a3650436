package entity

/**
 * 书城推荐里“最近更新”的分类入口。
 */
data class StoreCategoryNew(
    val id: Int = 0,
    val name: String = "",
    val categoryId: Int = 0,
    val categoryName: String = "",
)
