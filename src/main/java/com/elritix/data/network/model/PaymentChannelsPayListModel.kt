package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Channels and products of the pay dialog, with the order and account ids.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channels") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "products") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "account_id") val accountId: String = ""
)
