/*
 * Click handler that opens PaymentActivity with an explicit Intent built from the fragment's
 * context; requireContext throws if the fragment is not attached.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.content.Intent
import app.ui.payment.log.PaymentActivity

class PaymentClickAction(private val fragment: AccountCenterFragment) : () -> Unit {
    override fun invoke() {
        val context: Context = fragment.requireContext()
        val requestFlags: Int = PaymentActivity.DEFAULT_INDEX
        context.startActivity(Intent(context, PaymentActivity::class.java))
    }

}
