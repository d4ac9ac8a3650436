package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that removes books from the cloud reading history: {"book_id": [...]}. Read and
 * written only through HistoryCloudDeleteJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class HistoryCloudDelete(
    @Json(name = "book_id") val del: Array<String>? = null
)
