package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A store banner and where it leads.
 */
@JsonClass(generateAdapter = true)
data class BannerModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "target") val target: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "extra") val extra: String = ""
)
