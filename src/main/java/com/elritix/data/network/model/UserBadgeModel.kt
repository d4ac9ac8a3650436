package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's badges; each one may be absent.
 */
@JsonClass(generateAdapter = true)
data class UserBadgeModel(
    @Json(name = "read_badge") val readBadge: BadgeItemModel? = null,
    @Json(name = "comment_badge") val commentBadge: BadgeItemModel? = null,
    @Json(name = "reward_badge") val rewardBadge: BadgeItemModel? = null,
    @Json(name = "vip_badge") val vipBadge: BadgeItemModel? = null,
    @Json(name = "sign_badge") val signBadge: BadgeItemModel? = null,
    @Json(name = "share_badge") val shareBadge: BadgeItemModel? = null,
    @Json(name = "event_badge") val eventBadge: BadgeItemModel? = null
)
