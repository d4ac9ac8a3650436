package model

/**
 * 看广告获得的奖励。The view model only passes it on; it reads no field of it.
 */
class AdReward
