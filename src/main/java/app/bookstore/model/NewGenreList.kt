package app.bookstore.model

/**
 * 分类页：分类分组列表。
 */
data class NewGenreList(
    val groups: List<NewGenreGroup> = emptyList()
)
