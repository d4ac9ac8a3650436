package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the unlock log: the whole book or [chapterCount] of its chapters bought, the coins and
 * bonus coins spent on it, and when it was last bought (seconds).
 */
@JsonClass(generateAdapter = true)
data class CostBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "is_book") val isBook: Boolean = false,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "is_vip") val isVip: Boolean = false
)
