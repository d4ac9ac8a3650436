package model

/**
 * 批量订阅可选的一档。The view model only passes it on; it reads no field of it.
 */
class BatchSubscribeOption
