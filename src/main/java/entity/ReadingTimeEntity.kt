package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reading moment not yet reported (`reading_time`): the chapter read, whether it was paid, and
 * [date] in seconds.
 */
@Entity(tableName = "reading_time")
data class ReadingTimeEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var userId: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var isPayed: Boolean = false,
    var date: Int = 0,
)
