/*
 * Wraps the account-center fragment in a no-argument callback that opens RewardCodeActivity when
 * invoked.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.content.Context
import android.content.Intent
import dmw.xsdq.app.ui.rewardcode.RewardCodeActivity

/**
 * Opens RewardCodeActivity. requireContext throws if the fragment is detached.
 */
class RewardCodeClickAction(private val fragment: AccountCenterFragment) : () -> Unit {
    override fun invoke() {
        val requestFlags: Int = RewardCodeActivity.DEFAULT_FLAG
        val context: Context = fragment.requireContext()
        // The fragment starts the activity; its context only builds the explicit intent, which
        // carries no extras.
        fragment.startActivity(Intent(context, RewardCodeActivity::class.java))
    }

}
