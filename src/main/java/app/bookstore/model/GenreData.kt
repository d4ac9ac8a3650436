package app.bookstore.model

/**
 * 消息中心的一页：各消息类型（是否有未读角标）和本页消息。
 */
data class GenreData(
    val genres: List<MessageType> = emptyList(),
    val items: MutableList<MessageItem> = mutableListOf()
) {
    /** 消息类型；showBadge 为 true 表示该类型有未读消息 */
    data class MessageType(
        val type: Int = 0,
        val name: String = "",
        val showBadge: Boolean = false
    )
}
