package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of verifying a pass code.
 */
@JsonClass(generateAdapter = true)
data class PassCodeVerifyModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "code") val code: String = "",
    @Json(name = "message") val message: Int = 0
)
