package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One bound account of the user: the nick on that site and the site name.
 */
@JsonClass(generateAdapter = true)
data class AccountListModel(
    @Json(name = "nick") val nick: String = "",
    @Json(name = "site") val site: String = ""
)
