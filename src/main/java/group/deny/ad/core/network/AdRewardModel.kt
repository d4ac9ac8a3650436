package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reward granted for finishing an ad (v1/ads.finish_new).
 */
@JsonClass(generateAdapter = true)
data class AdRewardModel(
    @Json(name = "reward") val reward: Int = 0
)
