/*
 * Click handler for the benefits entry: invoking it with Unit opens WelfareActivity from the
 * fragment's context, so the fragment must be attached.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.content.Intent
import app.ui.welfare.WelfareActivity

class BenefitsClickAction(private val fragment: AccountCenterFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val requestFlags: Int = WelfareActivity.DEFAULT_MODE
        val context: Context = fragment.requireContext()
        context.startActivity(Intent(context, WelfareActivity::class.java))
    }

}
