package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The filters of the search page: tags, statuses, sort orders and VIP kinds.
 */
@JsonClass(generateAdapter = true)
data class SearchFilterModel(
    @Json(name = "tags") val tags: List<Tag> = emptyList(),
    @Json(name = "status") val status: List<Status> = emptyList(),
    @Json(name = "sort") val sort: List<Sort> = emptyList(),
    @Json(name = "is_vip_book") val isVipBook: List<VipBook> = emptyList()
) {
    /**
     * A tag filter.
     */
    @JsonClass(generateAdapter = true)
    data class Tag(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = ""
    )

    /**
     * A status filter.
     */
    @JsonClass(generateAdapter = true)
    data class Status(
        @Json(name = "status_id") val statusId: Int = 0,
        @Json(name = "status_name") val statusName: String = ""
    )

    /**
     * A sort order.
     */
    @JsonClass(generateAdapter = true)
    data class Sort(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "code") val code: String = "",
        @Json(name = "name") val name: String = ""
    )

    /**
     * A VIP-book filter.
     */
    @JsonClass(generateAdapter = true)
    data class VipBook(
        @Json(name = "vip_book") val vipBook: Int = 0,
        @Json(name = "value_name") val valueName: String = ""
    )
}
