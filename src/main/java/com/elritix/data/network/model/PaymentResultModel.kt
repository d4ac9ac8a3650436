package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of completing a payment and the dialog to show after it.
 */
@JsonClass(generateAdapter = true)
data class PaymentResultModel(
    @Json(name = "return_url") val returnUrl: String = "",
    @Json(name = "has_assets") val hasAssets: Boolean = false,
    @Json(name = "dialog_recommend") val dialogRecommend: DialogRecommendModel = DialogRecommendModel(),
    @Json(name = "note_content") val noteContent: String = "",
    @Json(name = "guarantee_activity") val guaranteeActivity: Boolean = false
)
