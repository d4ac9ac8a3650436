package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A banner image with its link.
 */
@JsonClass(generateAdapter = true)
data class LinkBannerModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "link") val link: String = ""
)
