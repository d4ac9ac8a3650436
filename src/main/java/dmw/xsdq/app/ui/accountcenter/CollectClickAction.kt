/*
 * Wraps the account-center fragment in a no-argument callback that launches CollectActivity when
 * invoked.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.content.Intent
import app.ui.collect.CollectActivity

/**
 * Starts CollectActivity from the context. requireContext throws when detached.
 */
class CollectClickAction(private val fragment: AccountCenterFragment) : () -> Unit {
    override fun invoke() {
        val requestFlags: Int = CollectActivity.DEFAULT_VALUE
        val context: Context = fragment.requireContext()
        // The intent names its target class directly and carries no extras.
        context.startActivity(Intent(context, CollectActivity::class.java))
    }

}
