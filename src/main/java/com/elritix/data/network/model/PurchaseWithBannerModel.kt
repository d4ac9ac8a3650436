package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Products with an optional banner.
 */
@JsonClass(generateAdapter = true)
data class PurchaseWithBannerModel(
    @Json(name = "products") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null
)
