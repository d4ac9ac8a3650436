/*
 * Handles the three taps of BindDialog. The error text and cancel only dismiss. Confirm checks the
 * fragment's bound accounts before asking BindViewModel to unbind. When a check fails, it shows a
 * second BindDialog in error mode instead of unbinding.
 */
package app.ui.account.bind

import android.view.View
import app.R

class BindDialogClickListener(
    dialog: BindDialog,
    id: Int,
) : View.OnClickListener {
    val dialog = dialog
    val kind = id
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()

            }

            1 -> {
                dialog.dismiss()
            }

            else -> {
                val listener = dialog.mListener
                val platform = dialog.platform
                // The cast throws ClassCastException if the listener's b is not a BindFragment.
                val accountsFragment = listener.b as BindFragment
                val failDialog = BindDialog()
                accountsFragment.userInfo?.let {
                    it.accounts.apply {
                        // With zero accounts, or three or more, the unbind goes ahead. If userInfo
                        // is null, nothing happens besides the dismiss.
                        when (size) {
                            // the last bound account can't be removed
                            1 -> {
                                failDialog.failMessage = accountsFragment.getString(R.string.bind_fail_only_one_hint)
                                failDialog.showError = true
                                failDialog.show(accountsFragment.childFragmentManager, "BindDialog")
                            }

                            // With two accounts, if one of them is apple and the platform being
                            // removed isn't, the error dialog is shown and return@run skips
                            // unbindPlatform.
                            2 -> run {
                                forEach { account ->
                                    if (account.site == "apple" && platform != "apple") {
                                        failDialog.failMessage = accountsFragment.getString(R.string.bind_fail_apple_hint)
                                        failDialog.showError = true
                                        failDialog.show(accountsFragment.childFragmentManager, "BindDialog")
                                        return@run
                                    }
                                }
                                accountsFragment.viewModel.unbindPlatform(platform)
                            }

                            else -> accountsFragment.viewModel.unbindPlatform(platform)
                        }
                    }
                }

                // This runs on every confirm path, so this dialog closes whether or not the error
                // dialog was shown.
                dialog.dismiss()
            }
        }

    }
}
