package entity

import androidx.room.Entity

/**
 * A book on a user's shelf (`book_shelf`). [status] is 1 while the book is on the shelf; [isDelete]
 * marks a removal not yet pushed to the cloud. [top] 2 marks the default folder's entry. Times are
 * in seconds.
 */
@Entity(tableName = "book_shelf", primaryKeys = ["userId", "bookId"])
data class BookShelfItem(
    var userId: Int = 0,
    var bookId: Int = 0,
    var folderId: String = "",
    var bookName: String = "",
    var authorName: String = "",
    var cover: String = "",
    var intro: String = "",
    var chapterCount: Int = 0,
    var wordCount: Int = 0,
    var lastChapterId: Int = 0,
    var lastChapterTitle: String = "",
    var updateTime: Long = 0L,
    var readProgress: Int = 0,
    var lastReadTime: Long = 0L,
    var sortOrder: Int = 0,
    var top: Int = 0,
    var status: Int = 0,
    var isDelete: Boolean = false,
)
