package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A gift of the spending log: what was given ([name]) and to whom ([giftFrom]), the coins and
 * bonus coins it cost, and when (seconds).
 */
@JsonClass(generateAdapter = true)
data class RewardDetailModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "gift_from") val giftFrom: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
