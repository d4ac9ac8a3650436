/*
 * Builds the month card product from its network model. It converts the monthly card list and the
 * card list item by item and keeps their order, so an empty list stays empty.
 */
package com.elritix.data

import com.elritix.data.network.model.MonthCardProductModel
import model.CardItem
import model.MonthCardProduct
import model.MonthlyCard

internal object MonthCardProductMapper : (MonthCardProductModel) -> MonthCardProduct {
    override fun invoke(it: MonthCardProductModel): MonthCardProduct = MonthCardProduct(
        it.monthlyCards.map { m ->
            MonthlyCard(
                m.id, m.title, m.description, m.coin, m.premium, m.price,
                m.originalPrice, m.days, m.dailyCoin, m.dailyPremium, m.totalCoin, m.currency,
                m.badge, m.image, m.tip, m.type, m.priceText, m.originalPriceText,
                m.status, m.isSubscribed, m.startTime, m.endTime, m.remainingDays,
                m.action, m.productId, m.channel
            )
        },
        it.cards.map { m -> CardItem(m.id, m.title, m.expireTime, m.coin, m.description, m.image, m.action, m.status) }
    )
}
