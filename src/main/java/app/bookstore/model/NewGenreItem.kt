package app.bookstore.model

/**
 * 分类页里的一个分类：名称、封面和书籍数。
 */
data class NewGenreItem(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val count: Int = 0
)
