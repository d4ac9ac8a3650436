package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a list. data and total are required in the JSON (an explicit null is rejected); the
 * cursor fields may be null. Field order is the constructor order that PaginationModelJsonAdapter
 * calls. The computed properties below are other names the mappers use for the same values.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class PaginationModel<T>(
    @Json(name = "data") val data: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "next_offset") val next: Int? = null,
    @Json(name = "next_id") val nextToken: String? = null,
    @Json(name = "all_total") val allTotal: Int? = null,
    @Json(name = "kol_info") val kolInfo: KolInfoModel? = null
) {
    /** The page items, i.e. [data]. */
    val items: List<T>
        get() = data

    /** Offset to request the following page with, i.e. [next]. */
    val nextPage: Int?
        get() = next

    /** Offset this page was read up to, i.e. [next]. */
    val currentPage: Int?
        get() = next

    /** Total over every page, i.e. [allTotal]. */
    val totalPage: Int?
        get() = allTotal
}
