/*
 * Wraps the account-center fragment in a no-argument callback that opens MyAccountActivity when
 * invoked.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.content.Intent
import dmw.xsdq.app.ui.accountmanager.MyAccountActivity

/**
 * Opens MyAccountActivity. requireContext throws if the fragment is detached.
 */
class MyAccountClickAction(private val fragment: AccountCenterFragment) : () -> Unit {
    override fun invoke() {
        val requestFlags: Int = MyAccountActivity.DEFAULT_FLAG
        val context: Context = fragment.requireContext()
        // The fragment, not the context, starts the activity; the context only builds the explicit
        // intent.
        fragment.startActivity(Intent(context, MyAccountActivity::class.java))
    }

}
