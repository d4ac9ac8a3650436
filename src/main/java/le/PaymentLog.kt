package le

/**
 * 一条充值记录。The view model only passes it on; it reads no field of it.
 */
class PaymentLog
