package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Author of a book; color is the author's VIP rate level.
 */
@JsonClass(generateAdapter = true)
data class AuthorModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "color") val color: Int = 0,
    @Json(name = "pic") val pic: String = "",
    @Json(name = "remark") val remark: String = "",
    @Json(name = "role") val role: Int = 0,
    @Json(name = "avatar") val avatar: String = ""
)
