package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An item of the boutique (selected) page: a book, banner or link.
 */
@JsonClass(generateAdapter = true)
data class SelectedModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "position") val position: Int = 0,
    @Json(name = "style") val style: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "cover") val cover: ImageModel? = null
)
