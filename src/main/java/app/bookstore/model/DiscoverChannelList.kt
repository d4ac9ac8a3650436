package app.bookstore.model

/**
 * 发现页频道列表。
 */
data class DiscoverChannelList(
    val channels: List<DiscoverChannelItem> = emptyList()
)
