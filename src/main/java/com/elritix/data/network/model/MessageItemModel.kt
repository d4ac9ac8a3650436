package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the user's message list; status 1 marks a read message, times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class MessageItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
