package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of binding the device: "status" is whether it is bound, plus the token. Read and written
 * only through BindDeviceModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class BindDeviceModel(
    @Json(name = "status") val isBound: Boolean = false,
    @Json(name = "token") val token: String = ""
)
