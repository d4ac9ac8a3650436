package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of an avatar upload: the url of the stored image.
 */
@JsonClass(generateAdapter = true)
data class AvatarModel(
    @Json(name = "url") val url: String = ""
)
