package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feedback post of the user.
 */
@JsonClass(generateAdapter = true)
data class UserFeedModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "nick_name") val nickName: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "like_count") val likeCount: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "images") val images: List<String> = emptyList(),
    @Json(name = "reply_count") val replyCount: Int = 0,
    @Json(name = "liked") val liked: Boolean = false
)
