package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The comments shown on a book's detail page.
 */
@JsonClass(generateAdapter = true)
data class BookCommentListModel(
    @Json(name = "list") val list: List<CommentModel> = emptyList()
)
