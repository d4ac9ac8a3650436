package entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * One book of the reading history: the cached [book] with the user's last read chapter (column
 * readChapterId, apart from the book's own lastChapterId), read time (seconds), progress and chapter title, read
 * from `book_extension` joined with `book`. [finished] is 1 for a completed book (status 2).
 */
data class BookHistoryEntity(
    @Embedded var book: BookDetail = BookDetail(),
    @ColumnInfo(name = "readChapterId") var lastChapterId: Int = 0,
    var lastReadTime: Long = 0L,
    var readProgress: Int = 0,
    var readChapterTitle: String = "",
) {
    val name: String
        get() = book.name

    val author: String
        get() = book.authorName

    val cover: String
        get() = book.coverVert

    val intro: String
        get() = book.intro

    val category: String
        get() = book.category

    val wordCount: Int
        get() = book.wordCount

    val chapterCount: Int
        get() = book.chapterCount

    val finished: Int
        get() = if (book.status == 2) 1 else 0
}
