package com.elritix.domain.model

/**
 * 章节解锁方式统计：付费、购买免费、会员免费、活动、限免、看广告等各自可解锁的数量与价格。
 */
data class ChapterUnlockHint(
    val countPrice: Int = 0,
    val countBuyFree: Int = 0,
    val countVipFree: Int = 0,
    val countActivity: Int = 0,
    val countEvent: Int = 0,
    val countLimit: Int = 0,
    val countReceiveFree: Int = 0,
    val countWatchAds: Int = 0,
    val priceCount: Int = 0,
    val priceReal: Int = 0,
)
