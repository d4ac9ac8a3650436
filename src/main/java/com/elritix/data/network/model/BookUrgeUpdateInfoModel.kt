package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How often readers urged an update, and whether this user did.
 */
@JsonClass(generateAdapter = true)
data class BookUrgeUpdateInfoModel(
    @Json(name = "urge_count") val urgeCount: Int = 0,
    @Json(name = "urge_status") val urgeStatus: Int = 0
)
