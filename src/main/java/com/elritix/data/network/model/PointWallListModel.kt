/*
 * Carries the list of PositionModel found under the JSON key position_list, with positions as a
 * read-only alias and an empty list as the default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "tree")
data class PointWallListModel(
    @Json(name = "position_list") val positionList: List<PositionModel> = emptyList()
) {
    /** The positions, i.e. [positionList]. */
    val positions: List<PositionModel>
        get() = positionList
}
