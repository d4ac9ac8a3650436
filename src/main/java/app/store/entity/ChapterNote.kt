package app.store.entity

/** A note attached to book [bookId], as the screens take it (see [ChapterData]). */
data class ChapterNote(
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
