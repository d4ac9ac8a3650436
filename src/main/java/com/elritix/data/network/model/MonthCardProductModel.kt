package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Monthly cards on sale and the cards the user holds.
 */
@JsonClass(generateAdapter = true)
data class MonthCardProductModel(
    @Json(name = "monthly_cards") val monthlyCards: List<MonthlyCard> = emptyList(),
    @Json(name = "cards") val cards: List<Card> = emptyList()
) {
    /**
     * A monthly card product.
     */
    @JsonClass(generateAdapter = true)
    data class MonthlyCard(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "price") val price: String = "",
        @Json(name = "original_price") val originalPrice: String = "",
        @Json(name = "days") val days: Int = 0,
        @Json(name = "daily_coin") val dailyCoin: Int = 0,
        @Json(name = "daily_premium") val dailyPremium: Int = 0,
        @Json(name = "total_coin") val totalCoin: Int = 0,
        @Json(name = "currency") val currency: String = "",
        @Json(name = "badge") val badge: String = "",
        @Json(name = "image") val image: String = "",
        @Json(name = "tip") val tip: String = "",
        @Json(name = "type") val type: Int = 0,
        @Json(name = "price_text") val priceText: String = "",
        @Json(name = "original_price_text") val originalPriceText: String = "",
        @Json(name = "status") val status: Int = 0,
        @Json(name = "is_subscribed") val isSubscribed: Boolean = false,
        @Json(name = "start_time") val startTime: Long = 0L,
        @Json(name = "end_time") val endTime: Long = 0L,
        @Json(name = "remaining_days") val remainingDays: Int = 0,
        @Json(name = "action") val action: String = "",
        @Json(name = "product_id") val productId: String = "",
        @Json(name = "channel") val channel: String = ""
    )

    /**
     * A card the user holds.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "expire_time") val expireTime: Long = 0L,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "description") val description: String = "",
        @Json(name = "image") val image: String = "",
        @Json(name = "action") val action: String = "",
        @Json(name = "status") val status: Int = 0
    )
}
