package entity

import androidx.room.Entity

/**
 * The reading time a user has saved for one period (`reading_record`), keyed by [date] (seconds)
 * and [userId]: [readTime] and [totalTime] in seconds. [value] is the total.
 */
@Entity(tableName = "reading_record", primaryKeys = ["date", "userId"])
class ReadingRecord(
    var date: Int = 0,
    var userId: Int = 0,
    var readTime: Int = 0,
    var totalTime: Int = 0,
) {
    val value: Int
        get() = totalTime

    fun copy(
        date: Int = this.date,
        userId: Int = this.userId,
        readTime: Int = this.readTime,
        totalTime: Int = this.totalTime,
    ) = ReadingRecord(date, userId, readTime, totalTime)

    /** A copy whose total is [value]. */
    fun copy(value: Int) = ReadingRecord(date, userId, readTime, value)
}
