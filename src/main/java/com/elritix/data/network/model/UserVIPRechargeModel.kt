package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A VIP recharge option.
 */
@JsonClass(generateAdapter = true)
data class UserVIPRechargeModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "price") val price: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "display_price") val displayPrice: String = "",
    @Json(name = "is_recommend") val isRecommend: Boolean = false,
    @Json(name = "is_subscription") val isSubscription: Boolean = false,
    @Json(name = "label") val label: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "discount") val discount: String = "",
    @Json(name = "origin_price") val originPrice: String = "",
    @Json(name = "days") val days: Int = 0,
    @Json(name = "bonus") val bonus: Int = 0,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "level") val level: Int = 0,
    @Json(name = "is_first_buy") val isFirstBuy: Boolean = false,
    @Json(name = "limit") val limit: Int = 0
)
