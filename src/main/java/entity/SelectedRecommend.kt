package entity

import app.bookstore.model.BookItem

/**
 * 精选推荐：横幅、标题、推荐位和书籍。
 */
data class SelectedRecommend(
    val banner: String = "",
    val title: String = "",
    val items: List<Selected> = emptyList(),
    val books: List<BookItem> = emptyList(),
)
