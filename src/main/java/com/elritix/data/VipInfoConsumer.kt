/*
 * Turns balance refreshing on only for a VIP whose vipLevel is non-blank.
 */
package com.elritix.data

import app.bookstore.model.VipInfo

internal class VipInfoConsumer(private val store: CoreStore) : (VipInfo) -> Unit {
    override fun invoke(mapper: VipInfo) {
        store.balanceRefreshing = mapper.vip && mapper.vipLevel.isNotBlank()
    }
}
