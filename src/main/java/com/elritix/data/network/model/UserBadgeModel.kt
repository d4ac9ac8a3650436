package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The hints of the user's entries; each one may be absent. The mapper (UserBadgeModel.toUserBadge)
 * hands them on in this order as UserBadge's pay, feedback, taskDaily, message, eventCenter,
 * prizeCenter and userPremium, the names they have on the wire.
 */
@JsonClass(generateAdapter = true)
data class UserBadgeModel(
    @Json(name = "pay") val readBadge: BadgeItemModel? = null,
    @Json(name = "feedback") val commentBadge: BadgeItemModel? = null,
    @Json(name = "task_daily") val rewardBadge: BadgeItemModel? = null,
    @Json(name = "message") val vipBadge: BadgeItemModel? = null,
    @Json(name = "event_center") val signBadge: BadgeItemModel? = null,
    @Json(name = "prize_center") val shareBadge: BadgeItemModel? = null,
    @Json(name = "user_premium") val eventBadge: BadgeItemModel? = null
)
