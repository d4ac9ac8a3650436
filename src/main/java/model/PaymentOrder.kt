package model

/**
 * 充值订单（下单结果与充值记录）。Public JVM fields for the Java log adapter; createTime in
 * seconds. purchaseToken is filled in from the store purchase after the order is created.
 */
data class PaymentOrder(
    @JvmField val id: String = "",
    @JvmField val username: String = "",
    @JvmField val openid: String = "",
    @JvmField val ispublish: Int = 0,
    @JvmField val orderId: String = "",
    @JvmField val amount: Int = 0,
    @JvmField val paymentTime: Long = 0L,
    @JvmField val aid: Int = 0,
    @JvmField val originalPrice: Double = 0.0,
    @JvmField val cumulative: Int = 0,
    @JvmField val payCoins: Int = 0,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val price: Double = 0.0,
    @JvmField val createTime: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val skuId: String = "",
    @JvmField val expiryTime: Long = 0L,
    @JvmField val statusDesc: String = "",
    @JvmField val channel: String = "",
    @JvmField val obfuscatedAccountId: String = "",
    @JvmField val currency: String = "",
    @JvmField val productName: String = "",
    @JvmField val reward: Int = 0,
    @JvmField var purchaseToken: String = "",
)
