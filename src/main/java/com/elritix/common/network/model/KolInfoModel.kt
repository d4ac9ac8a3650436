package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Author/influencer card that may come with a page of results (kol_info of PaginationModel).
 * Nothing reads it yet; the fields are the minimal card.
 */
@JsonClass(generateAdapter = true)
data class KolInfoModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "avatar") val avatar: String = ""
)
