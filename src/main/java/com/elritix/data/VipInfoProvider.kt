/*
 * Reads the current user's saved VIP record from settings, keyed by userId, and converts it to
 * VipInfo; a null at either lookup or conversion yields null.
 */
package com.elritix.data

import data.converter.toUserVipOwner
import app.bookstore.model.VipInfo
import entity.UserVipOwner

internal class VipInfoProvider(private val store: CoreStore) : () -> VipInfo? {
    override fun invoke(): VipInfo? {
        // For userId 42 the key is "vip_detail_info:user:42".
        return store.settings.getUserVipOwner("vip_detail_info:user:" + store.userId)?.toUserVipOwner()?.toVipInfo()
    }
}

/** The VIP membership the user owns, as the balance check reads it. */
private fun UserVipOwner.toVipInfo() = VipInfo(
    isVip = active,
    title = title,
    expireTime = expireTime,
    description = description,
    icon = icon,
    link = link,
    level = level.toString(),
    days = days,
    startTime = startTime
)
