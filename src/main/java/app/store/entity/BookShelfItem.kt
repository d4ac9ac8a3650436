package app.store.entity

/**
 * A stored bookshelf entry: a book, or a folder row (only [entryId], [folderId], [sortOrder] and
 * [pinState] set). A book inside a folder carries the folder's id in [folderId]. [updateFlag] 1
 * marks new chapters.
 */
data class BookShelfItem(
    val id: Long = 0L,
    val sectionId: Int = 0,
    val chapterCount: Int = 0,
    val updateTime: Long = 0L,
    val wordCount: Int = 0,
    val status: Int = 0,
    val lastChapterTitle: String = "",
    val lastChapterId: Int = 0,
    val bookId: Int = 0,
    val bookName: String = "",
    val tag: String = "",
    val cover: ImageData? = null,
    val subclassName: String = "",
    val intro: String = "",
    val entryId: String = "",
    val folderId: String = "",
    val readProgress: Int = 0,
    val sortOrder: Int = 0,
    val pinState: Int = 0,
    val lastReadTime: Long = 0L,
    val selected: Boolean = false,
    val updateFlag: Int = 0,
    val authorName: String = "",
    val badgeType: Int = 0
)
