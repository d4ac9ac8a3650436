/*
 * Click handler that opens PremiumActivity with an explicit Intent from the fragment's context;
 * invoking it while the fragment is detached throws.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.content.Intent
import app.ui.payment.premium.PremiumActivity

class PremiumClickAction(private val fragment: AccountCenterFragment) : () -> Unit {
    override fun invoke() {
        val requestFlags: Int = PremiumActivity.DEFAULT_FLAG
        val context: Context = fragment.requireContext()
        context.startActivity(Intent(context, PremiumActivity::class.java))
    }

}
