package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Chapter detail and unlock answer. code 1 is success; otherwise errorCode and errorMessage say
 * why (9006 not enough coins, 9008 not subscribed).
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "error_code") val errorCode: Int = 0,
    @Json(name = "error_message") val errorMessage: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList(),
    @Json(name = "balance") val balance: Balance? = null,
    @Json(name = "chapter") val chapter: ChapterDetailModel = ChapterDetailModel(),
    @Json(name = "chapter_info") val chapterInfo: ChapterDetailModel = ChapterDetailModel(),
    @Json(name = "report") val report: Int = 0,
    @Json(name = "tip") val tip: Int = 0,
    @Json(name = "unlock_hint") val unlockHint: UnlockHint? = null,
    @Json(name = "recommend_books") val recommendBooks: Int = 0,
    @Json(name = "has_prev") val hasPrev: Boolean = false,
    @Json(name = "prev") val prev: Int = 0,
    @Json(name = "next") val next: Int = 0
) {
    /**
     * The user's balance after the request.
     */
    @JsonClass(generateAdapter = true)
    data class Balance(
        @Json(name = "user_id") val userId: Int = 0,
        @Json(name = "balance") val balance: Int = 0,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "coins") val coins: Int = 0,
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "bonus") val bonus: Int = 0,
        @Json(name = "vouchers") val vouchers: Int = 0,
        @Json(name = "ticket") val ticket: Int = 0,
        @Json(name = "gifts") val gifts: Int = 0
    )

    /**
     * The ways and prices to unlock the chapter.
     */
    @JsonClass(generateAdapter = true)
    data class UnlockHint(
        @Json(name = "count_price") val count_price: Int = 0,
        @Json(name = "count_buy_free") val count_buy_free: Int = 0,
        @Json(name = "count_vip_free") val count_vip_free: Int = 0,
        @Json(name = "count_activity") val count_activity: Int = 0,
        @Json(name = "count_event") val count_event: Int = 0,
        @Json(name = "count_limit") val count_limit: Int = 0,
        @Json(name = "count_receive_free") val count_receive_free: Int = 0,
        @Json(name = "count_watch_ads") val count_watch_ads: Int = 0,
        @Json(name = "price_count") val price_count: Int = 0,
        @Json(name = "price_real") val price_real: Int = 0
    )
}
