package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's profile; vipStatus 1 and monthStatus 2 mark VIP and monthly members.
 */
@JsonClass(generateAdapter = true)
data class UserModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "username") val username: String = "",
    @Json(name = "nick_name") val nickName: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "vip_status") val vipStatus: Int = 0,
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "vip_card_time") val vipCardTime: Long = 0L,
    @Json(name = "vip_expired_date") val vipExpiredDate: Long = 0L,
    @Json(name = "month_status") val monthStatus: Int = 0,
    @Json(name = "constellation") val constellation: String = "",
    @Json(name = "age") val age: Int = 0,
    @Json(name = "intro") val intro: String = "",
    @Json(name = "reading") val reading: Int = 0,
    @Json(name = "reading_time") val readingTime: Long = 0L,
    @Json(name = "score") val score: Int = 0,
    @Json(name = "reading_days") val readingDays: Int = 0,
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "is_selected") val isSelected: Boolean = false,
    @Json(name = "chapters") val chapters: Int = 0,
    /** The bound e-mail address; empty when none is bound. */
    @Json(name = "email") val email: String = ""
)
