package model

/**
 * 广告奖励失败信息。The view model only passes it on; it reads no field of it.
 */
open class RewardInfo
