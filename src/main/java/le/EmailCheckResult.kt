package le

/**
 * 邮箱检查结果（是否已注册等）。The view model only passes it on; it reads no field of it.
 */
class EmailCheckResult
