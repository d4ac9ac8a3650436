package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Quick-entry activities keyed by their slot name; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    @Json(name = "items") val items: Map<String, Item> = emptyMap()
) {
    /**
     * One quick entry, shown only between startTime and endTime.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "image") val image: String = "",
        @Json(name = "action") val action: String = "",
        @Json(name = "type") val type: Int = 0,
        @Json(name = "start_time") val startTime: Long = 0L,
        @Json(name = "end_time") val endTime: Long = 0L
    )
}
