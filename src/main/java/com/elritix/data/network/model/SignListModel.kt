package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The check-in calendar: the run of days checked in so far and one entry per day of the cycle.
 */
@JsonClass(generateAdapter = true)
data class SignListModel(
    @Json(name = "days") val days: Int = 0,
    @Json(name = "list") val list: List<Item> = emptyList(),
    @Json(name = "signed_today") val signedToday: Boolean = false
) {
    /**
     * One day of the cycle; status 1 means checked in.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "day") val day: Int = 0,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "reward") val reward: Int = 0
    )
}
