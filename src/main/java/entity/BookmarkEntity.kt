package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A bookmark or note in a chapter (`bookmark`). [markType] 1 marks a note; [createTime] in
 * milliseconds.
 */
@Entity(tableName = "bookmark")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var userId: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterTitle: String = "",
    var position: Int = 0,
    var wordIndex: Int = 0,
    var excerpt: String = "",
    var note: String = "",
    var markType: Int = 0,
    var readProgress: Float = 0f,
    var createTime: Long = 0L,
    var isSynced: Boolean = false,
    var isDeleted: Boolean = false,
)
