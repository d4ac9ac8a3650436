package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's coin balance and free (bonus) balance.
 */
@JsonClass(generateAdapter = true)
data class BalanceModel(
    @Json(name = "balance") val balance: Int = 0,
    @Json(name = "free_balance") val freeBalance: Int = 0
)
