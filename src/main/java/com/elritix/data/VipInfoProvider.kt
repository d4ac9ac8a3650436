package com.elritix.data

import data.converter.toUserVipOwner
import app.bookstore.model.VipInfo

internal class VipInfoProvider(private val store: CoreStore) : () -> VipInfo? {
    override fun invoke(): VipInfo? {
        // Cached VIP details are keyed per user id; returns null when none are stored.
        return store.settings.getUserVipOwner("vip_detail_info:user:" + store.userId)?.toUserVipOwner()
    }
}
