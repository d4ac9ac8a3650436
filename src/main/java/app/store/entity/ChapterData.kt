package app.store.entity

/**
 * A stored note attached to book [bookId] (an author's word or a notice): its kind [type], text,
 * optional [link], and [extra] data as the server sent it. [status] 1 is shown.
 */
data class ChapterData(
    val id: Int = 0,
    val bookId: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val content: String = "",
    val link: String = "",
    val createTime: Long = 0L,
    val status: Int = 0,
    val extra: String = ""
)
