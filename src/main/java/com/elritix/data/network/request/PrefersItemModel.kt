package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One reading-preference tag; also kept as JSON under "prefers_list" until it is uploaded.
 */
@JsonClass(generateAdapter = true)
data class PrefersItemModel(
    @Json(name = "tag_value") val tagValue: String = "",
    @Json(name = "tag_type") val tagType: String = ""
)
