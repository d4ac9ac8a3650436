package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One reward (tip) given to a book.
 */
@JsonClass(generateAdapter = true)
data class BookRewardModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "nick_name") val nickName: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "count") val count: Int = 0
)
