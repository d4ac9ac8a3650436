package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync.ShelfSyncItem

/**
 * A folder entry of the bookshelf sync upload; its books are added after it is built.
 */
@JsonClass(generateAdapter = true)
data class BookShelfSyncFolderModel(
    @Json(name = "folder_id") val remoteId: String = "",
    @Json(name = "order") val order: Int = 0,
    @Json(name = "utime") val utime: Long = 0L,
    @Json(name = "books") val books: ArrayList<BookShelfSyncBookModel> = arrayListOf()
) : ShelfSyncItem
