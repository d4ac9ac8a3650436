package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The top three rewarders of a book and the user's own reward.
 */
@JsonClass(generateAdapter = true)
data class RewardTopThreeModel(
    @Json(name = "items") val items: List<Item> = emptyList(),
    @Json(name = "my_gold") val myGold: Int = 0,
    @Json(name = "my_quantity") val myQuantity: Int = 0
) {
    /**
     * One rewarder.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "user_id") val userId: Int = 0,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "nickname") val nickname: String = "",
        @Json(name = "avatar") val avatar: String = ""
    )
}
