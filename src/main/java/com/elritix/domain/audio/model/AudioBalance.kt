package com.elritix.domain.audio.model

/**
 * 有声书账户余额：本次消耗与总余额（金币、书币、奖励）。
 */
data class AudioBalance(
    val gold: Int = 0,
    val coin: Int = 0,
    val bonus: Int = 0,
    val totalGold: Int = 0,
    val totalCoin: Int = 0,
    val totalBonus: Int = 0,
)
