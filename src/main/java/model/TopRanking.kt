package model

/**
 * 书城首页的排行榜：标题、id和榜首书籍。
 */
data class TopRanking(
    val title: String = "",
    val id: Int = 0,
    val books: List<RankBook> = emptyList()
)
