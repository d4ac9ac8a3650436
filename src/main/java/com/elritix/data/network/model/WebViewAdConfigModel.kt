package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ads of the web view and the daily time window to show them.
 */
@JsonClass(generateAdapter = true)
data class WebViewAdConfigModel(
    @Json(name = "advertisements") val advertisements: List<String> = emptyList(),
    @Json(name = "default_country") val defaultCountry: String = "",
    @Json(name = "ad_show_time_begin") val adShowTimeBegin: Long = 0L,
    @Json(name = "ad_show_time_end") val adShowTimeEnd: Long = 0L
)
