package app.ui.payment.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Put between the year and the month of a payment log header ("2020年05月"). */
const val MONTH_SEPARATOR = "年"

/** The month an order was paid in, as "yyyy-MM"; [createTime] is in seconds. */
fun getPaymentDate(createTime: Long): String =
    SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(createTime * 1000L))

/** Date texts of the payment log. */
object DateUtil {
    object DateConst {
        /** Ends a payment log header, after the month. */
        const val DATE = "月"
    }
}
