package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of a new comment or reply.
 */
@JsonClass(generateAdapter = true)
data class CommentPostModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "paragraph") val paragraph: Int? = null,
    @Json(name = "reply_id") val replyId: Int? = null,
    @Json(name = "quote_status") val quoteStatus: Int = 0,
    @Json(name = "quote_image_id") val quoteImageId: Int = 0,
    @Json(name = "type") val type: Int = 0
)
