package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body naming chapters of one book, for batch subscription info or a batch purchase.
 * entire asks for the whole book.
 */
@JsonClass(generateAdapter = true)
data class ChapterBatchModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: IntArray = IntArray(0),
    @Json(name = "entire") val entire: Boolean = false
)
