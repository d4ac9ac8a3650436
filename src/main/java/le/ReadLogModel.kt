package le

/**
 * 一条阅读记录。The view model only passes it on; it reads no field of it.
 */
class ReadLogModel
