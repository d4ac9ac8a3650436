package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ranking type.
 */
@JsonClass(generateAdapter = true)
data class RankNameModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = ""
)
