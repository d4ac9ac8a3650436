package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Latest app version: its notes, download url, version name and title.
 */
@JsonClass(generateAdapter = true)
data class AppVersionModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "version_code") val versionCode: Int = 0
)
