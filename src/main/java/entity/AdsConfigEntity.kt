package entity

import androidx.room.Entity

/**
 * One ad unit of a user's ad configuration (`ads_config`), keyed by the unit's [name].
 */
@Entity(tableName = "ads_config", primaryKeys = ["userId", "name"])
data class AdsConfigEntity(
    var userId: Int = 0,
    var name: String = "",
    var id: String = "",
    var type: String = "",
    var adUnitId: String = "",
    var platform: String = "",
    var interval: Int = 0,
    var dailyLimit: Int = 0,
    var priority: Int = 0,
    var showCount: Int = 0,
    var skipTime: Int = 0,
    var duration: Int = 0,
    var reward: Int = 0,
    var maxCount: Long = 0L,
    var minChapter: Int = 0,
    var status: Int = 0,
    var extra: Int = 0,
    var weight: Int = 0,
)
