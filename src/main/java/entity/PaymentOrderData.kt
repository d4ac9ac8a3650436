package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A payment order kept on the device (`payment_order`), one per product [skuId]. An order whose
 * [purchaseToken] is not empty still waits to be confirmed. Times are in seconds.
 */
@Entity(tableName = "payment_order")
data class PaymentOrderData(
    @PrimaryKey var skuId: String = "",
    var id: String = "",
    var coin: Int = 0,
    var premium: Int = 0,
    var price: Double = 0.0,
    var createTime: Long = 0L,
    var status: Int = 0,
    var statusDesc: String = "",
    var expiryTime: Long = 0L,
    var channel: String = "",
    var orderType: Int = 0,
    var purchaseToken: String = "",
)
