package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync.ShelfSyncItem

/**
 * A book entry of the bookshelf sync upload, either at top level or inside a folder.
 */
@JsonClass(generateAdapter = true)
data class BookShelfSyncBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "order") val order: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "utime") val utime: Long = 0L
) : ShelfSyncItem
