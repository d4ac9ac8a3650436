package entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * One book of the user's shelf: the cached [book] with the time it was added ([favTime], seconds)
 * and the user's reading progress, read from `book_extension` joined with `book`.
 */
data class FavoriteEntity(
    @Embedded var book: BookDetail = BookDetail(),
    var favTime: Long = 0L,
    @ColumnInfo(name = "readChapterId") var lastChapterId: Int = 0,
    var lastReadTime: Long = 0L,
    var readProgress: Int = 0,
)
