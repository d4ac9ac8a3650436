package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the fuel log; createTime is the formatted time.
 */
@JsonClass(generateAdapter = true)
data class FuelLogItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "create_time") val createTime: String = ""
)
