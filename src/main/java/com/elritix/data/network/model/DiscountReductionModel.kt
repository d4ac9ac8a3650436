package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the user's discount card has saved: the number of chapters bought at a reduced price, the
 * coins saved and one entry per reduced purchase.
 */
@JsonClass(generateAdapter = true)
data class DiscountReductionModel(
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "save_coin") val saveCoin: Int = 0,
    @Json(name = "list") val list: List<Map<String, Any?>> = emptyList()
)
