package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to unlocking an audio chapter; success 1 means it is unlocked.
 */
@JsonClass(generateAdapter = true)
data class AudioChapterDetailInfoModel(
    @Json(name = "success") val success: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "content") val content: AudioChapterDetailModel = AudioChapterDetailModel(),
    @Json(name = "hint") val hint: Hint? = null,
    @Json(name = "actual_unlock") val actualUnlock: Int = 0,
    @Json(name = "unlock_price") val unlockPrice: Int = 0,
    @Json(name = "balance") val balance: Balance? = null
) {
    /**
     * How the chapter can be unlocked.
     */
    @JsonClass(generateAdapter = true)
    data class Hint(
        @Json(name = "author_id") val authorId: Int = 0,
        @Json(name = "unlock_type") val unlockType: Int = 0,
        @Json(name = "unlock_params") val unlockParams: String = "",
        @Json(name = "unlock_promotion_flag") val unlockPromotionFlag: Int = 0,
        @Json(name = "unlock_promotion_price") val unlockPromotionPrice: Int = 0,
        @Json(name = "is_invisible") val isInvisible: Int = 0,
        @Json(name = "is_before_promotion") val isBeforePromotion: Int = 0,
        @Json(name = "unlock_product") val unlockProduct: String = "",
        @Json(name = "unlock_promotion_begin_at") val unlockPromotionBeginAt: Long = 0L,
        @Json(name = "unlock_promotion_end_at") val unlockPromotionEndAt: Long = 0L
    )

    /**
     * The user's balance after the unlock.
     */
    @JsonClass(generateAdapter = true)
    data class Balance(
        @Json(name = "gold") val gold: Int = 0,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "bonus") val bonus: Int = 0,
        @Json(name = "total_gold") val totalGold: Int = 0,
        @Json(name = "total_coin") val totalCoin: Int = 0,
        @Json(name = "total_bonus") val totalBonus: Int = 0
    )
}
