/*
 * Holds a list of items of type T, the counts total and all_total, next_offset, next_id and a
 * comment_info value, also of type T.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only comment_info has no default, so parsing fails when its key is absent.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class CommentPaginationModel<T>(
    @Json(name = "data") val data: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "next_offset") val next: Int? = 0,
    @Json(name = "all_total") val allTotal: Int? = 0,
    @Json(name = "next_id") val nextToken: String? = null,
    @Json(name = "comment_info") val commentInfo: T
)
