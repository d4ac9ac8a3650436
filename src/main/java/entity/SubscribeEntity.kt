package entity

import androidx.room.Entity

/**
 * A chapter the user has bought (`subscribe`); [entire] marks a whole-book subscription.
 */
@Entity(tableName = "subscribe", primaryKeys = ["userId", "bookId", "chapterId"])
data class SubscribeEntity(
    var userId: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var entire: Boolean = false,
)
