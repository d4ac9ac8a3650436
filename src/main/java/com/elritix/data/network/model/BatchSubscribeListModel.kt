package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chapter counts offered for a batch purchase, with their discounts.
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeListModel(
    @Json(name = "items") val items: List<Item> = emptyList()
) {
    /**
     * One batch choice: how many chapters and the discount (percent off) for them.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "discount") val discount: Int = 0,
        @Json(name = "title") val title: String = ""
    )
}
