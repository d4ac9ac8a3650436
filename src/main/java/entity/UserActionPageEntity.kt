package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Which user-action dialog pages were shown for one popup position (`user_action_page`): [date]
 * in seconds, [pages] the page names shown.
 */
@Entity(tableName = "user_action_page")
data class UserActionPageEntity(
    @PrimaryKey var id: Int = 0,
    var popPosition: String = "",
    var date: Int = 0,
    var pages: String = "",
)
