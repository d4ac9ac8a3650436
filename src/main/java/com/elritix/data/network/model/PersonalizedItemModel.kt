/*
 * Holds one personalized entry read from the JSON keys index, last_book_id and data, each taking
 * its declared default when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "tree")
data class PersonalizedItemModel(
    @Json(name = "index")
    val index: Int = 0,
    @Json(name = "last_book_id") val lastBookId: String = "",
    @Json(name = "data") val data: StoreRecommendModel? = null
)
