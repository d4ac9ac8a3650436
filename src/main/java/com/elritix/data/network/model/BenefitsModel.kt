package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The welfare center: daily, newbie and advanced tasks and an optional banner.
 */
@JsonClass(generateAdapter = true)
data class BenefitsModel(
    @Json(name = "daily") val daily: List<BenefitsListModel> = emptyList(),
    @Json(name = "newbie") val newbie: List<BenefitsListModel> = emptyList(),
    @Json(name = "advanced") val advanced: List<BenefitsListModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null
)
