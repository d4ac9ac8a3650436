package app.bookstore.model

/**
 * 书签。id is null until the bookmark is saved.
 */
data class Bookmark(
    val id: Long? = null,
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val position: Int = 0,  //章节内位置
    val excerpt: String = "",  //摘录文字
    val createTime: Long = 0L,
    val isSynced: Boolean = false,
    val isDeleted: Boolean = false,
    val readProgress: Float = 0f,
    val isNote: Boolean = false,  //是否为笔记
    val chapterTitle: String = "",
    val note: String = "",
    val wordIndex: Int = 0,
)
