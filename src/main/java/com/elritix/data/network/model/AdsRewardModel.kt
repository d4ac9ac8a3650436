package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reward granted for watching an ad.
 */
@JsonClass(generateAdapter = true)
data class AdsRewardModel(
    @Json(name = "reward") val reward: Int = 0
)
