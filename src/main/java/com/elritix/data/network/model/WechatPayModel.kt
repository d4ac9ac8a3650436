package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The WeChat Pay parameters of an order, under WeChat's own key names.
 */
@JsonClass(generateAdapter = true)
data class WechatPayModel(
    @Json(name = "appid") val appId: String = "",
    @Json(name = "partnerid") val partnerId: String = "",
    @Json(name = "prepayid") val prepayId: String = "",
    @Json(name = "package") val packageValue: String = "",
    @Json(name = "noncestr") val nonceStr: String = "",
    @Json(name = "timestamp") val timeStamp: String = "",
    @Json(name = "sign") val sign: String = ""
)
