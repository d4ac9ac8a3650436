package app.bookstore.model

/**
 * 书单信息：书籍数、标题、简介、收藏数和点赞数。
 */
data class BookListInfo(
    val id: Int = 0,
    val bookCount: Int = 0,
    val title: String = "",
    val intro: String = "",
    val collectCount: Int = 0,
    val likeCount: Int = 0,
)
