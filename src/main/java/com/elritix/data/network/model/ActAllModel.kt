package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An activity of the all-activities list; popupFlag 1 turns its popup on.
 */
@JsonClass(generateAdapter = true)
data class ActAllModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "popup_flag") val popupFlag: Int = 0,
    @Json(name = "description") val description: String = ""
)
