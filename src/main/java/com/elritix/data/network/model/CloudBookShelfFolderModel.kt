package com.elritix.data.network.model

import app.store.model.BookShelfEntry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A folder of the cloud bookshelf and the books in it.
 */
@JsonClass(generateAdapter = true)
data class CloudBookShelfFolderModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "pin_state") val pinState: Int = 0,
    @Json(name = "books") val books: List<CloudBookShelfModel> = emptyList()
) : BookShelfEntry
