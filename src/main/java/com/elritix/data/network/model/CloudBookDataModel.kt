package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's cloud bookshelf: loose books, folders of books and the sync timestamp.
 */
@JsonClass(generateAdapter = true)
data class CloudBookDataModel(
    @Json(name = "books") val books: List<CloudBookShelfModel> = emptyList(),
    @Json(name = "folders") val folders: List<CloudBookShelfFolderModel> = emptyList(),
    @Json(name = "timestamp") val timestamp: String = ""
)
