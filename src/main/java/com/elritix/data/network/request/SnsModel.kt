package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body naming the social platform to unbind.
 */
@JsonClass(generateAdapter = true)
data class SnsModel(
    @Json(name = "sns_platform") val platform: String = ""
)
