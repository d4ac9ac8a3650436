package com.elritix.domain.model

/**
 * 账户余额：书币、赠币、奖励、代金券、阅读券和礼物。
 */
data class Balance(
    val coins: Int = 0,
    val premium: Int = 0,
    val bonus: Int = 0,
    val vouchers: Int = 0,
    val ticket: Int = 0,
    val gifts: Int = 0,
)
