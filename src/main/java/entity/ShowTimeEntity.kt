package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When the user-action float dialog was last shown to user [id] (`user_action_show_time`):
 * [showTime] in seconds, and whether the user closed it. floatDialogClose came with version 3.
 */
@Entity(tableName = "user_action_show_time")
data class ShowTimeEntity(
    @PrimaryKey var id: Int = 0,
    var showTime: Int = 0,
    @ColumnInfo(defaultValue = "0") var floatDialogClose: Boolean = false,
)
