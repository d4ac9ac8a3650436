package model

/**
 * 排行榜书籍列表。
 */
data class RankingBookList(
    val total: Int = 0,
    val books: List<RankBook> = emptyList()
)
