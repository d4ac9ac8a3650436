package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A point-wall position and its entries.
 */
@JsonClass(generateAdapter = true)
data class PositionModel(
    @Json(name = "position_id") val positionId: Int = 0,
    @Json(name = "items") val items: List<PointWallModel> = emptyList()
)
