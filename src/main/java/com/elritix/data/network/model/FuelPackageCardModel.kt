package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fuel package cards on offer.
 */
@JsonClass(generateAdapter = true)
data class FuelPackageCardModel(
    @Json(name = "cards") val cards: List<Card> = emptyList()
) {
    /**
     * One fuel package card.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "amount") val amount: Int = 0,
        @Json(name = "price") val price: String = "",
        @Json(name = "days") val days: Int = 0,
        @Json(name = "status") val status: Int = 0
    )
}
