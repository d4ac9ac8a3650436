/*
 * Splits a dedicated-coupon response into its book part (name, id, cover, author, price) and its
 * event part (id, remaining, status), copying each value unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.DedicatedDataModel
import domain.DedicatedBook
import domain.DedicatedCouponInfo
import domain.DedicatedEvent

object DedicatedCouponInfoMapper : (DedicatedDataModel) -> DedicatedCouponInfo {

    override operator fun invoke(it: DedicatedDataModel) = DedicatedCouponInfo(
        DedicatedBook(it.book.name, it.book.id, it.book.cover, it.book.author, it.book.price),
        DedicatedEvent(it.event.id, it.event.remaining, it.event.status))
}
