package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The offer shown to keep a user from leaving the payment page.
 */
@JsonClass(generateAdapter = true)
data class RetainPaymentModel(
    @Json(name = "charge_info") val chargeInfo: ChargeInfo? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "visible") val visible: Boolean = false,
    @Json(name = "subtitle") val subtitle: String = ""
) {
    /**
     * The product offered.
     */
    @JsonClass(generateAdapter = true)
    data class ChargeInfo(
        @Json(name = "product_id") val productId: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "price") val price: String = "",
        @Json(name = "currency") val currency: String = "",
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "detail") val detail: String = "",
        @Json(name = "discount") val discount: String = "",
        @Json(name = "type") val type: Int = 0,
        @Json(name = "badge") val badge: String = "",
        @Json(name = "action") val action: String = "",
        @Json(name = "days") val days: Int = 0,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "reward_coin") val rewardCoin: Int = 0,
        @Json(name = "reward_premium") val rewardPremium: Int = 0
    )
}
