package le

/**
 * 下单结果。The view model only passes it on; it reads no field of it.
 */
class OrderResult
