package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * 书架条目（书籍或文件夹）。A folder has a folderId and no bookId; a book inside a folder has
 * both. hasUpdate is true when the book has new chapters.
 */
data class ChapterDetailInfo(
    val sectionId: Int = 0,
    val chapterCount: Int = 0,
    val updateTime: Long = 0L,
    val wordCount: Int = 0,
    val status: Int = 0,
    val lastChapterTitle: String = "",
    val lastChapterId: Int = 0,
    val cover: Image? = null,
    val subclassName: String = "",
    val intro: String = "",
    val entryId: String = "",
    val bookId: Int = 0,
    val folderId: String = "",
    val id: Long = 0L,
    val bookName: String = "",
    val tag: String = "",
    val readProgress: Int = 0,
    val sortOrder: Int = 0,
    val pinState: Int = 0,
    val lastReadTime: Long = 0L,
    val selected: Boolean = false,
    val hasUpdate: Boolean = false,
    val authorName: String = "",
    val badgeType: Int = 0,
)
