package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A discount product with its rank tiers and privileges.
 */
@JsonClass(generateAdapter = true)
data class DiscountProductModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "discount") val discount: String = "",
    @Json(name = "price") val price: String = "",
    @Json(name = "original_price") val originalPrice: String = "",
    @Json(name = "ranks") val ranks: List<Rank> = emptyList(),
    @Json(name = "description") val description: String = "",
    @Json(name = "privileges") val privileges: List<Privilege> = emptyList(),
    @Json(name = "tags") val tags: List<String> = emptyList(),
    @Json(name = "product_id") val productId: String = ""
) {
    /**
     * One tier of the discount.
     */
    @JsonClass(generateAdapter = true)
    data class Rank(
        @Json(name = "rank") val rank: Int = 0,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "discount") val discount: String = "",
        @Json(name = "badge") val badge: String = ""
    )

    /**
     * One privilege of the product.
     */
    @JsonClass(generateAdapter = true)
    data class Privilege(
        @Json(name = "icon") val icon: String = "",
        @Json(name = "title") val title: String = "",
        @Json(name = "description") val description: String = ""
    )
}
