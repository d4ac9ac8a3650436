package model

/**
 * 批量订阅信息。The view model only passes it on; it reads no field of it.
 */
class BatchSubscribeInfo
