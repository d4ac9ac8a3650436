package model

/**
 * 活动中心活动列表。The view model only passes it on; it reads no field of it.
 */
class ActivityResp
