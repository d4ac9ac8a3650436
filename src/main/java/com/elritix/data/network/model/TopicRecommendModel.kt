package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A topic page: its title and sections.
 */
@JsonClass(generateAdapter = true)
data class TopicRecommendModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "items") val items: List<StoreRecommendModel> = emptyList()
)
