package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book with its local extension (reading progress), as kept in the initial read-history cache.
 * Both keys are required by BookAndExtensionModelJsonAdapter, so neither has a default.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class BookAndExtensionModel(
    @Json(name = "book") val book: BookModel,
    @Json(name = "extension") val extension: BookExtensionModel
)
