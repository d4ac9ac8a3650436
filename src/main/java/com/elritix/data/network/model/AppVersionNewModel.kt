package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Latest app version from the newer check endpoint.
 */
@JsonClass(generateAdapter = true)
data class AppVersionNewModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "title") val title: String = ""
)
