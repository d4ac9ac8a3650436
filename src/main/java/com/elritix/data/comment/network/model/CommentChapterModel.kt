/*
 * Chapter id, book id and title, read from chapter_id, book_id and chapter_title; absent keys
 * default to 0 or an empty string.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "tree")
data class CommentChapterModel(
    @Json(name = "chapter_id")
    val id: Int = 0,
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_title")
    val title: String = ""
)
