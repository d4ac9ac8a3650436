package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that claims the welfare rewards with these ids.
 */
@JsonClass(generateAdapter = true)
data class WelfareReceiveModel(
    @Json(name = "ids") val ids: List<Int> = emptyList()
)
