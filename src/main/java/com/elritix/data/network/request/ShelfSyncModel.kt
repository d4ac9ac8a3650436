package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of the cloud bookshelf: book ids to save and to delete. type 1 stores the change,
 * the default only reads the shelf.
 */
@JsonClass(generateAdapter = true)
data class ShelfSyncModel(
    @Json(name = "save") val save: IntArray = IntArray(0),
    @Json(name = "del") val del: IntArray = IntArray(0),
    @Json(name = "type") val type: Int = 0
)
