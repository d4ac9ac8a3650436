package app.bookstore.model

/**
 * 活动中心的一页活动，nextOffset 为下一页的偏移。
 */
data class ActCenterPage(
    val list: List<ActAll> = emptyList(),
    val nextOffset: Int = 0
)
