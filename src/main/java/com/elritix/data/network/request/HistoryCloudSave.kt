package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that uploads reading-history entries: {"books": [...]}. Read and written only
 * through HistoryCloudSaveJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class HistoryCloudSave(
    @Json(name = "books") val save: Array<String>? = null
)
