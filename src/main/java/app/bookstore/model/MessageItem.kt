package app.bookstore.model

/**
 * 站内消息。status is "unread" until the message is read; time in seconds.
 */
data class MessageItem(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val time: Long = 0L,
    val status: String = "",
)
