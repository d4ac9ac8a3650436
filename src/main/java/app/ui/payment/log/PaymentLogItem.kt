package app.ui.payment.log

import com.chad.library.adapter.base.entity.MultiItemEntity
import model.PaymentOrder

/** A row of the payment log: one [order], or (as [PaymentLogHeaderItem]) a month's header. */
open class PaymentLogItem(val order: PaymentOrder?) : MultiItemEntity {
    override fun getItemType(): Int = TYPE_ORDER

    companion object {
        const val TYPE_ORDER = 1
        const val TYPE_HEADER = 2
    }
}

/** The header over the orders of one month, showing [date]. */
class PaymentLogHeaderItem(val date: String) : PaymentLogItem(null) {
    override fun getItemType(): Int = TYPE_HEADER
}
