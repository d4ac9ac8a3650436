package group.deny.ad.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One ad of v1/ads.list_new: the page it shows on, its AdMob unit and type (1 banner, 2 rewarded,
 * 3 interstitial, 4 native), the seconds between two shows, the shows left ([showNum], -1 for no
 * limit), the reward it grants, the regions it runs in ([adSpace], a JSON array of country codes,
 * "ALL" for every region) and when it ends ([endTime], seconds, 0 for never). [levels] tunes the
 * interval and shows per CTR level; [ctrLevel] is the current level, filled in when the ad is read
 * back from the store.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigModel(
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
    @Json(name = "levels") val levels: List<Level> = emptyList(),
    @Json(name = "ctr_level") val ctrLevel: Int = 0
) {

    /** The interval and shows an ad gets at one CTR level. */
    @JsonClass(generateAdapter = true)
    data class Level(
        @Json(name = "level") val level: Int = 0,
        @Json(name = "interval") val interval: Int = 0,
        @Json(name = "show_num") val showNum: Int = 0
    )

    /** An ad type this app cannot show. */
    val isNotKnow: Boolean
        get() = adType !in KNOWN_TYPES

    /** Past its end time; an end time of 0 never ends. */
    val isExpired: Boolean
        get() = endTime > 0 && endTime * 1000L <= System.currentTimeMillis()

    /** An ad of unknown type gets no exposure: it is kept, with no shows left. */
    fun filterByExp(): AdsConfigModel = copy(showNum = 0)

    /** The ad with the interval and shows of the current CTR level, or as it is with no such level. */
    fun filterByLevel(): AdsConfigModel {
        val level = levels.firstOrNull { it.level == ctrLevel } ?: return this
        return copy(interval = level.interval, showNum = level.showNum)
    }

    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_REWARDED = 2
        const val TYPE_INTERSTITIAL = 3
        const val TYPE_NATIVE = 4

        private val KNOWN_TYPES = TYPE_BANNER..TYPE_NATIVE
    }
}
