package model

import app.bookstore.model.BadgeItem

/**
 * 个人中心各入口的角标。
 */
data class UserBadgeInfo(
    val pay: BadgeItem? = null,
    val feedback: BadgeItem? = null,
    val taskDaily: BadgeItem? = null,
    val message: BadgeItem? = null,
    val eventCenter: BadgeItem? = null,
    val prizeCenter: BadgeItem? = null,
)
