package com.elritix.domain.audio.model

/**
 * 有声书章节解锁方式和促销信息。promotion times in seconds.
 */
data class AudioChapterUnlockHint(
    val authorId: Int = 0,
    val unlockType: Int = 0,
    val unlockParams: String = "",
    val unlockPromotionFlag: Int = 0,
    val unlockPromotionPrice: Int = 0,
    val isInvisible: Int = 0,
    val isBeforePromotion: Int = 0,
    val unlockProduct: String = "",
    val unlockPromotionBeginAt: Long = 0L,
    val unlockPromotionEndAt: Long = 0L,
)
