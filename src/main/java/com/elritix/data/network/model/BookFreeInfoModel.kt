package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How many chapters of a book are free.
 */
@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "free_count") val freeCount: Int = 0
)
