package domain

/**
 * 待保存的书签。id is null for a new bookmark; createTime in milliseconds.
 */
data class BookmarkData(
    val id: Long? = null,
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val offset: Int = 0,
    val position: Int = 0,
    val title: String = "",
    val content: String = "",
    val createTime: Long = 0L,
    val version: Int = 0,
)
