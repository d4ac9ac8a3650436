/*
 * Holds the vert and horz strings of an image.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys parse to empty strings.
 */
@JsonClass(generateAdapter = true)
data class ImageModel(
    @Json(name = "vert") val vert: String = "",
    @Json(name = "horz") val horz: String = ""
)
