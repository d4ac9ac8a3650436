package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One user badge: whether it is owned or new, its level and count.
 */
@JsonClass(generateAdapter = true)
data class BadgeItemModel(
    @Json(name = "owned") val owned: Boolean = false,
    @Json(name = "name") val name: String = "",
    @Json(name = "is_new") val isNew: Boolean = false,
    @Json(name = "level") val level: Int = 0,
    @Json(name = "count") val count: Int = 0
)
