package app.bookstore.model

/**
 * 分类页里的一组分类。
 */
data class NewGenreGroup(
    val title: String = "",
    val items: List<NewGenreItem> = emptyList()
)
