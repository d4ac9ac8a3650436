package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the cloud shelf list; finished 1 marks a completed book.
 */
@JsonClass(generateAdapter = true)
data class CloudShelfModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "author") val author: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "finished") val finished: Int = 0,
    @Json(name = "last_read_time") val lastReadTime: Long = 0L
)
