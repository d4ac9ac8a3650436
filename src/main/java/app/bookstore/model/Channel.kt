package app.bookstore.model

/**
 * 书城推荐里可选择的频道（分类）。
 */
data class Channel(
    val id: Int = 0,
    val name: String = "",
    val categoryId: Int = 0,
    val categoryName: String = "",
)
