package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ranking tabs and their selectable sub-rankings; cached as JSON per section.
 */
@JsonClass(generateAdapter = true)
data class RankingTabListModel(
    @Json(name = "tabs") val tabs: List<Tab> = emptyList()
) {
    /**
     * One ranking tab.
     */
    @JsonClass(generateAdapter = true)
    data class Tab(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "select") val select: List<Select> = emptyList(),
        @Json(name = "type") val type: Int = 0,
        @Json(name = "type_id") val typeId: Int = 0,
        @Json(name = "priority") val priority: Int = 0,
        @Json(name = "select_priority") val selectPriority: Int = 0
    )

    /**
     * A sub-ranking of a tab.
     */
    @JsonClass(generateAdapter = true)
    data class Select(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "type") val type: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "icon") val icon: String = "",
        @Json(name = "unit") val unit: String = "",
        @Json(name = "description") val description: String = ""
    )
}
