package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of the store navigation.
 */
@JsonClass(generateAdapter = true)
data class StoreNavigationModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "url") val url: String = ""
)
