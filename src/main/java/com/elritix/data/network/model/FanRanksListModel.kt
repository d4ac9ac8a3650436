package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reward ranking of a book's fans, with the user's own rank.
 */
@JsonClass(generateAdapter = true)
data class FanRanksListModel(
    @Json(name = "rewards") val rewards: List<BookRewardModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "my_rank") val myRank: Int = 0
)
