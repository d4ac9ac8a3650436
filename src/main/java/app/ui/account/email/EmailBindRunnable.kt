/*
 * Turns a type number into one step of the fragment's flow: moving to another screen, or finishing
 * the activity, sometimes after a toast.
 */
package app.ui.account.email

import com.evbetor.app.util.AppUtil
import app.R

class EmailBindRunnable(private val fragment: EmailBindFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // Types 0, 2 and 13 show the send-code step; every odd type from 1 to 11 finishes the
            // activity; 4 and 6 show email input, 8 check-code and 10 set-password.
            0 -> {fragment.showSendCodeStep()}
            1 -> {fragment.requireActivity().finish()}
            2 -> {fragment.showSendCodeStep()}
            3 -> {fragment.requireActivity().finish()}
            4 -> {fragment.showEmailInputStep()}
            5 -> {fragment.requireActivity().finish()}
            6 -> {fragment.showEmailInputStep()}
            7 -> {fragment.requireActivity().finish()}
            8 -> {fragment.showCheckCodeStep()}
            9 -> {fragment.requireActivity().finish()}
            10 -> {fragment.showSetPassStep()}
            11 -> {fragment.requireActivity().finish()}
            12 -> {if (fragment.mAllState.step == 3) {
                AppUtil.showToast(fragment.requireContext(), fragment.getString(R.string.email_change_success))
                fragment.requireActivity().finish()
            } else {
                fragment.showSetPassStep()
            }}
            13 -> {fragment.showSendCodeStep()}
            // The toast is skipped when action is null, but the activity finishes either way; any
            // action other than bind_email gets the password message.
            14 -> {if (fragment.mAllState.action != null) {
                if (fragment.mAllState.action!!.equals("bind_email")) {
                    AppUtil.showToast(fragment.requireContext(), fragment.getString(R.string.email_email_bind_success))
                } else {
                    AppUtil.showToast(fragment.requireContext(), fragment.getString(R.string.email_change_pass_success))
                }
            }
                fragment.requireActivity().finish()}
            else -> {
                // Types outside 0 to 14 pick the next screen from mAllState.type rather than from
                // this object's type.
                if (fragment.mAllState.type == 11) {
                    fragment.showEmailInputStep()
                } else {
                    fragment.showCheckCodeStep()
                }
            }
        }
    }
}
