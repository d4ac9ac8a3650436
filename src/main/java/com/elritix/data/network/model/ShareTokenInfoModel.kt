package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What a share token points to.
 */
@JsonClass(generateAdapter = true)
data class ShareTokenInfoModel(
    @Json(name = "share_token") val shareToken: String = "",
    @Json(name = "url") val url: String = ""
)
