package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key is optional; absent ones take these empty or zero defaults.
 */
@JsonClass(generateAdapter = true)
data class PointWallModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "img_url") val imgUrl: String = "",
    @Json(name = "points_ads_id") val pointsAdsId: String = "",
    @Json(name = "points_type") val pointsType: Int = 0,
    @Json(name = "title") val title: String = ""
) {
    /** The entry's offer id as a number, 0 when it is not one. */
    val id: Int
        get() = pointsAdsId.toIntOrNull() ?: 0

    /** The image, i.e. [imgUrl]. */
    val icon: String
        get() = imgUrl

    /** What opens the entry: its offer id [pointsAdsId]. */
    val url: String
        get() = pointsAdsId

    /** The kind of entry, i.e. [pointsType]. */
    val type: Int
        get() = pointsType
}
