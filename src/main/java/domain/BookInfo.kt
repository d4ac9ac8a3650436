package domain

/**
 * 阅读记录/书架里一本书的概要和阅读进度。lastChapterId is 0 when nothing has been read.
 */
data class BookInfo(
    val bookId: Int = 0,
    val lastChapterId: Int = 0,  //最近阅读章节id
    val name: String = "",
    val author: String = "",
    val cover: String = "",
    val intro: String = "",
    val category: String = "",
    val wordCount: Int = 0,
    val chapterCount: Int = 0,
    val finished: Boolean = false,
    val lastReadTime: Long = 0L,
    val readProgress: Int = 0,
)
