/*
 * Holds the step transitions of the email login flow as runnables, one action number each, which
 * the fragment's callbacks and the activity's back key invoke. Each branch either finishes the
 * activity, sometimes with RESULT_OK, or switches the fragment to another step, reading
 * emailRegistered, mAllState.result and mAllState.mode to choose.
 */
package app.ui.authorization.email

import android.app.Activity
import android.view.View
import callback.ActionCallbacks
import app.R

/** Runs one of the fragment's step actions, picked by [action]. */
class EmailLoginRunnable(
    val fragment: EmailLoginFragment,
    val action: Int
) : Runnable {

    override fun run() {
        val fragment = fragment
        when (action) {
            0 -> fragment.showPasswordLoginStep()
            1 -> fragment.requireActivity().finish()
            2 -> {
                // A registered email marks result 2 and goes to password entry; action 4 later
                // reads that mark to finish with RESULT_OK instead of returning to the unregister
                // step.
                if (fragment.emailRegistered) {
                    fragment.mAllState.result = 2
                    fragment.showPasswordLoginStep()
                } else {
                    fragment.showUnregisterStep()
                }
            }
            3 -> fragment.requireActivity().finish()
            4 -> {
                if (fragment.mAllState.result == 2) {
                    fragment.requireActivity().setResult(Activity.RESULT_OK)
                    fragment.requireActivity().finish()
                } else {
                    fragment.showUnregisterStep()
                }
            }
            5 -> fragment.showEmailLoginStep()
            6 -> {
                // Mode 2 finishes the activity here instead of going back to the email entry step.
                if (fragment.mAllState.mode == 2) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.showEmailLoginStep()
                }
            }
            7 -> {
                fragment.hideAllGroups()
                fragment.setPassGroup.visibility = View.VISIBLE
                fragment.actionGroup.visibility = View.VISIBLE
                fragment.actionText.visibility = View.VISIBLE
                fragment.actionButton.visibility = View.VISIBLE
                fragment.loadingProgress.visibility = View.GONE
                fragment.actionAgainText.visibility = View.GONE

                fragment.nickEdit.requestFocus()

                // Both fields must be non-empty, untrimmed, for the button to be enabled, and the
                // background uses the same test so its look and enabled state agree.
                fragment.actionButton.isEnabled =
                    fragment.nickEdit.text.toString().isNotEmpty() && fragment.passEdit.text.toString().isNotEmpty()
                fragment.actionButton.setBackgroundResource(
                    if (fragment.nickEdit.text.toString().isNotEmpty() && fragment.passEdit.text.toString().isNotEmpty()) {
                        R.drawable.bg_email_action
                    } else {
                        R.drawable.bg_email_action_not_allow
                    }
                )

                fragment.toolbar.title = fragment.getString(R.string.email_unregister_title)
                fragment.actionText.text = fragment.getString(R.string.email_finish_register)

                // Step 4 makes the action-1 click listener run the nickname and password checks,
                // and the new callbacks pair action 9, which finishes with RESULT_OK, with action
                // 10, which returns to the unregister step.
                fragment.mAllState.step = 4
                //重置callbacks
                fragment.mAllState.callbacks = ActionCallbacks(
                    EmailLoginRunnable(fragment, 9),
                    EmailLoginRunnable(fragment, 10)
                )
            }
            8 -> fragment.showEmailLoginStep()
            9 -> {
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
            }
            10 -> fragment.showUnregisterStep()
            else -> fragment.requireActivity().finish()
        }
    }
}
