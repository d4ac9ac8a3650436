package entity

import androidx.room.Entity

/**
 * A user's local state of one book (`book_extension`): reading progress, shelf (favorite) and
 * auto-subscribe. A book drops out of the reading history when [readTime] is not positive. Times
 * are in seconds.
 */
@Entity(tableName = "book_extension", primaryKeys = ["uid", "bookId"])
data class BookExtensionEntity(
    var bookId: Int = 0,
    var uid: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var chapterIndex: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var readProgress: Int = 0,
    var favorite: Boolean = false,
    var favTime: Long = 0L,
    var autoSubscribe: Boolean = false,
    var lastChapterId: Int = 0,
    var hasUpdate: Boolean = false,
    var note: String = "",
    var label: String = "",
)
