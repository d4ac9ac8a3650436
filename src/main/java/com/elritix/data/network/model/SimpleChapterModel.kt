package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of a book's chapter catalog.
 */
@JsonClass(generateAdapter = true)
data class SimpleChapterModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "no") val no: Int = 0,
    @Json(name = "price_coin") val priceCoin: Int = 0,
    @Json(name = "date") val date: Long = 0L,
    @Json(name = "name") val name: String = "",
    @Json(name = "is_free") val isFree: Int = 1
)
