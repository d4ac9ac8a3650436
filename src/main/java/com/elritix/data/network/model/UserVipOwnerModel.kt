package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's VIP membership; status 1 is active. Cached as JSON per user.
 */
@JsonClass(generateAdapter = true)
data class UserVipOwnerModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "expire_time") val expireTime: Long = 0L,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "bg_image") val bgImage: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "level") val level: Int = 0,
    @Json(name = "auto_renew") val autoRenew: Boolean = false,
    @Json(name = "tips") val tips: String = "",
    @Json(name = "days") val days: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "count") val count: Int = 0
)
