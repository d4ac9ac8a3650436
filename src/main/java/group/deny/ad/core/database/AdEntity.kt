package group.deny.ad.core.database

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import group.deny.ad.core.AdsConfigModel

/**
 * One stored ad of the signed-in user (see [AdsConfigModel] for the fields).
 */
@JsonClass(generateAdapter = true)
data class AdEntity(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "page") val page: String = "",
    @Json(name = "ad_unit_id") val adUnitId: String = "",
    @Json(name = "ad_type") val adType: Int = 0,
    @Json(name = "interval") val interval: Int = 0,
    @Json(name = "show_num") val showNum: Int = 0,
    @Json(name = "weight") val weight: Int = 1,
    @Json(name = "reward_type") val rewardType: Int = 0,
    @Json(name = "reward_amount") val rewardAmount: Int = 0,
    @Json(name = "ad_space") val adSpace: String? = null,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "levels") val levels: List<AdsConfigModel.Level> = emptyList()
)
