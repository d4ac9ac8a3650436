package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Personalized store sections; cached as JSON per section.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedBookModel(
    @Json(name = "items") val items: List<PersonalizedItemModel> = emptyList()
)
