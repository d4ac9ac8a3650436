package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ad switches of the app (v1/ads.config); updateTime 0 means nothing was loaded yet.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "items") val items: List<Item> = emptyList()
) {
    /**
     * One ad slot: status 1 turns it on, code names the slot.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "interval") val interval: Int = 0,
        @Json(name = "code") val code: String = "",
        @Json(name = "count") val count: Int = 0
    )
}
