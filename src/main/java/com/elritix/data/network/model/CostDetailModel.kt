package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter bought of one book (or a batch of them, [isBatch]): its title, the coins and bonus
 * coins spent, and when (seconds).
 */
@JsonClass(generateAdapter = true)
data class CostDetailModel(
    @Json(name = "is_batch") val isBatch: Boolean = false,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "batch_id") val batchId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "time") val time: Long = 0L
)
