package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A shelf change waiting to be pushed to the cloud (`shelf_op`): [op] 0 adds the book, 1 removes
 * it. The newest operation has the highest [id].
 */
@Entity(tableName = "shelf_op")
data class ShelfOpEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var userId: Int = 0,
    var bookId: Int = 0,
    var op: Int = 0,
)
