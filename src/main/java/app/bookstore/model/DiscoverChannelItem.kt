package app.bookstore.model

/**
 * 发现页频道。
 */
data class DiscoverChannelItem(
    val id: Int = 0,
    val name: String = ""
)
