/*
 * Launches a screen from the fragment through a0_2.l and chooses the boolean it passes from the
 * clicked view's tag. A tag of "1" passes false. Any other value, or no tag at all (treated as
 * "0"), passes true.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.view.View
import com.google.android.gms.measurement.internal.a0_2
import app.ui.payment.PayActivity

class PayClickAction(private val view: View, private val fragment: AccountCenterFragment) : () -> Unit {
    override fun invoke() {
        val tag = view.tag ?: "0"
        if (tag == "1") {
            val requestFlags: Int = PayActivity.DEFAULT_INDEX
            val context: Context = fragment.requireContext()
            fragment.startActivity(a0_2.l(context, false))
        } else {
            val requestFlags: Int = PayActivity.DEFAULT_INDEX
            val context: Context = fragment.requireContext()
            fragment.startActivity(a0_2.l(context, true))
        }
    }

}
