/*
 * Builds a shelf book result from a discount product, copying fields across and converting the
 * nested ranks and privileges one to one.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountProductModel
import app.bookstore.model.PrivilegeItem
import app.bookstore.model.RankItem
import app.bookstore.model.ShelfBookResult

internal object DiscountProductMapper : (DiscountProductModel) -> ShelfBookResult {
    override fun invoke(it: DiscountProductModel): ShelfBookResult = ShelfBookResult(
        it.id,
        it.title,
        it.subtitle,
        it.discount,
        Math.round((it.price.toDoubleOrNull() ?: 0.0) * 100).toInt(),
        it.originalPrice,
        it.ranks.map { m -> RankItem(m.rank, m.coin, m.title, m.premium, m.discount, m.badge) },
        it.description,
        it.privileges.map { m -> PrivilegeItem(m.icon, m.title, m.description) },
        it.tags,
        productId = it.productId
    )
}
