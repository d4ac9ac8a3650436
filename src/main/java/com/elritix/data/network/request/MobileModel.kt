package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body carrying a phone number and its SMS code. Read and written through
 * MobileModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class MobileModel(
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "smscode") val smsCode: String = ""
)
