package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's subscription of a book: bought chapter ids, price and auto-subscribe.
 */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList(),
    @Json(name = "price") val price: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "auto_subscribe") val autoSubscribe: Boolean = false,
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "author") val author: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "label") val label: String = ""
)
