package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reading-history change waiting to be pushed to the cloud (`history_op`); [readTime] in seconds.
 * The newest operation has the highest [id].
 */
@Entity(tableName = "history_op")
data class HistoryOpEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var userId: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var readTime: Long = 0L,
)
