package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book that is free for a limited time; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class LimitedFreeBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "finished") val finished: Int = 0,
    @Json(name = "image") val image: ImageModel? = null,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "countdown") val countdown: Long = 0L,
    @Json(name = "last_update") val lastUpdate: Long = 0L,
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "rating") val rating: Float = 0f,
    @Json(name = "words") val words: Int = 0
)
