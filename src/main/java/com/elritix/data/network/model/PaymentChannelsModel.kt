package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payment channels and whether paying is enabled; cached as JSON.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    @Json(name = "channels") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "enabled") val enabled: Boolean = false
)
