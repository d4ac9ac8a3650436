package entity

/**
 * 最近收藏：是否有书架、猜你喜欢、更多链接和收藏列表。
 */
data class RecentCollect(
    val hasShelf: Boolean = false,
    val alsoLike: Boolean = false,
    val more: Boolean = false,
    val recentCollect: List<RecentCollectItem> = emptyList(),
)
