/*
 * Handles every click on the email bind screen, choosing the work by the action code fixed when
 * the listener is created, not by which view was clicked. For action 0 it reads
 * fragment.mAllState, a shared state with a step number and a flow string. It checks that step's
 * input and hands it to fragment.viewModel, and the email and code it stores in that state are
 * read again by later steps and by resend. Actions 5 and 6 flip fragment flags that act as the
 * shown or masked state of the two new-password fields. Every request path first shows
 * loadingProgress, and each failed check hides it again before returning.
 */
package app.ui.account.email

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.credentials.CoreStore
import com.bumptech.glide.GlideHelper
import com.evbetor.app.util.AppUtil
import app.R
import java.util.regex.Pattern

/**
 * Holds no state of its own; every branch reaches views through fragment.binding!!, so clicks must
 * only arrive while the fragment's binding is set, or a NullPointerException is thrown.
 */
class EmailBindClickListener(val fragment: EmailBindFragment, val action: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        // Codes 0 to 6 are handled here; any other code runs the current step's action, which must
        // be a Runnable or the cast throws ClassCastException.
        when(action){
            // isPendingRequest serves here as the shown/masked flag: true means the text is
            // currently shown, so this click masks it, and the flag is flipped afterwards to
            // match.
            5 -> {// toggle visibility of the new password
                if (fragment.isPendingRequest) {
                    fragment.binding!!.setPasswordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.binding!!.setPasswordIndicator.setImageResource(R.drawable.img_pass_invisible_indicator)
                } else {
                    fragment.binding!!.setPasswordEdit.transformationMethod = null
                    fragment.binding!!.setPasswordIndicator.setImageResource(R.drawable.img_pass_visible_indicator)
                }
                // The caret goes to the trimmed length, so with text "abc12 " it lands at 5,
                // before the trailing space; the trimmed length never exceeds the text length, so
                // setSelection stays in range.
                val length = fragment.binding!!.setPasswordEdit.text.toString().trim().length
                fragment.binding!!.setPasswordEdit.setSelection(length)

                fragment.isPendingRequest = !fragment.isPendingRequest
            }
            // Same toggle as action 5, but for the repeat field, with isCodeSent as its flag.
            6 -> { // toggle visibility of the repeated new password
                if (fragment.isCodeSent) {
                    fragment.binding!!.setPasswordEditAgain.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.binding!!.setPasswordAgainIndicator.setImageResource(R.drawable.img_pass_invisible_indicator)
                } else {
                    fragment.binding!!.setPasswordEditAgain.transformationMethod = null
                    fragment.binding!!.setPasswordAgainIndicator.setImageResource(R.drawable.img_pass_visible_indicator)
                }
                val length = fragment.binding!!.setPasswordEditAgain.text.toString().trim().length
                fragment.binding!!.setPasswordEditAgain.setSelection(length)

                fragment.isCodeSent = !fragment.isCodeSent
            }
            0 ->{ // next action of the current step
                // On a path that sends a request the spinner stays visible, because nothing in
                // this listener hides it there.
                fragment.binding!!.loadingProgress.setVisibility(View.VISIBLE)
                when(fragment.mAllState.state){
                    1 -> { // current password step
                        val pass = fragment.binding!!.passwordEdit.text.toString().trim()
                        // The trimmed length must be 6 to 18 inclusive, so "abc12" (5 characters)
                        // and any 19-character entry are rejected before CoreStore.isValidPassword
                        // is consulted.
                        if (pass.length < 6 || pass.length > 18 || !CoreStore.isValidPassword(pass)) {
                            fragment.binding!!.loadingProgress.setVisibility(View.GONE)
                            AppUtil.showToast(fragment.requireContext(),fragment.getString(R.string.email_set_pass_hint))
                            return
                        }
                        fragment.viewModel.getPassCode(pass)
                    }
                    4 -> { // set new password step
                        val pass1 = fragment.binding!!.setPasswordEdit.text.toString().trim()
                        // Checks run in this order: either field blank gives the password hint,
                        // then a mismatch gives the accordance message, then length and format
                        // give the hint again.
                        if (pass1.isEmpty() || fragment.binding!!.setPasswordEditAgain.text.toString().trim().isEmpty()) {
                            fragment.binding!!.loadingProgress.setVisibility(View.GONE)
                            AppUtil.showToast(fragment.requireContext(),fragment.getString(R.string.email_set_pass_hint))
                            return
                        }
                        // Both fields are compared after trimming, so "abc123" and "abc123 " count
                        // as the same.
                        if (pass1 != fragment.binding!!.setPasswordEditAgain.text.toString().trim()) {//two password not same
                            fragment.binding!!.loadingProgress.setVisibility(View.GONE)
                            AppUtil.showToast(fragment.requireContext(),fragment.getString(R.string.email_bind_check_pass_accordance))
                            return
                        }
                        if (!CoreStore.isValidPassword(fragment.binding!!.setPasswordEdit.text.toString().trim())
                                || pass1.length < 6 || pass1.length > 18) {//is password format right
                            fragment.binding!!.loadingProgress.setVisibility(View.GONE)
                            AppUtil.showToast(fragment.requireContext(),fragment.getString(R.string.email_set_pass_hint))
                            return
                        }
                        // The trimmed new password goes with the email and code kept in mAllState
                        // by earlier steps; the flow string picks which view model call receives
                        // them, and no call is made for any other flow.
                        if(fragment.mAllState.flow == "bind_email"){//first bind
                            fragment.viewModel.setEmailPass(fragment.mAllState.email,fragment.mAllState.code,
                                    fragment.binding!!.setPasswordEdit.text.toString().trim())
                        } else if(fragment.mAllState.flow == "retrieve_pass"){// retrieve pass
                            fragment.viewModel.retrieveEmailPass(fragment.mAllState.email,fragment.mAllState.code,
                                    fragment.binding!!.setPasswordEdit.text.toString().trim())
                        } else if(fragment.mAllState.flow == "change_pass"){// change pass
                            fragment.viewModel.resetEmailPass(fragment.mAllState.email,fragment.mAllState.code,
                                    fragment.binding!!.setPasswordEdit.text.toString().trim())
                        }
                    }
                    2 -> {//email step
                        val check = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
                                .matcher(fragment.binding!!.emailEdit.text.toString().trim()).matches()
                        if (!check) {
                            AppUtil.showToast(fragment.requireContext(),fragment.getString(R.string.email_email_check_failed))
                            fragment.binding!!.loadingProgress.setVisibility(View.GONE)
                            return
                        }
                        fragment.binding!!.actionText.setText(fragment.getString(R.string.email_step_be_sending))
                        // The trimmed address is kept in shared state for the code, password and
                        // resend steps, which read it from there instead of from the field.
                        fragment.mAllState.email = fragment.binding!!.emailEdit.text.toString().trim()
                        when (fragment.mAllState.flow) {
                            "change_email" -> {//send change email code
                                // Passes false as the last argument, where the resend action
                                // passes true to the same call.
                                fragment.viewModel.sendChangeEmailCode(fragment.mAllState.email,fragment.mAllState.extra.toString(), false)
                            }
                            "bind_email" -> { // send bind email code
                                fragment.viewModel.sendBindEmailCode(fragment.mAllState.email, false)
                            }
                        }
                    }
                    3 ->{// email code step next action
                        // The entered code is stored so the password step can send it along with
                        // the new password.
                        fragment.mAllState.code = fragment.binding!!.codeEdit.getEmailCode()
                        // Step 3 serves the two email flows and step 11 the two password flows; a
                        // flow not listed sends nothing.
                        when(fragment.mAllState.flow){
                            "change_email" -> { // check the code for changing email
                                fragment.viewModel.checkChangeEmailCode(fragment.mAllState.email,fragment.mAllState.code)
                            }
                            "bind_email" -> { // check the code for binding email
                                fragment.viewModel.checkBindEmailCode(fragment.mAllState.email, fragment.mAllState.code)
                            }
                        }
                    }
                    11 ->{// password code step next action
                        fragment.mAllState.code = fragment.binding!!.codeEdit.getEmailCode()
                        when(fragment.mAllState.flow){
                            "change_pass" -> { // check the code for changing password
                                fragment.viewModel.checkChangePassCode(fragment.mAllState.email, fragment.mAllState.code)
                            }
                            "retrieve_pass" -> { // check the code for retrieving password
                                fragment.viewModel.checkRetrievePassCode(fragment.mAllState.email, fragment.mAllState.code)
                            }
                        }
                    }
                }
            }
            1 ->{ // resend verify code action
                // The code boxes are cleared first, so no earlier digits remain when the new code
                // arrives.
                fragment.binding!!.codeEdit.clearCode()
                fragment.binding!!.loadingProgress.setVisibility(View.VISIBLE)
                when(fragment.mAllState.flow){
                    "change_email" -> {//send change email code
                        fragment.viewModel.sendChangeEmailCode(fragment.mAllState.email,fragment.mAllState.extra.toString(), true)
                    }
                    "change_pass" -> { // send change pass code
                        fragment.viewModel.sendChangePassCode(fragment.mAllState.email)
                    }
                    "bind_email" -> {//send bind email code
                        fragment.viewModel.sendBindEmailCode(fragment.mAllState.email, true)
                    }
                    "retrieve_pass" -> { // send forget pass code
                        fragment.viewModel.sendForgetPassCode(fragment.mAllState.email)
                    }
                }
                // Started with 61 for every flow, including one that matched no case above.
                fragment.viewModel.startChronometer(61)
            }
            2 -> {//back event
                // An email whose binding was confirmed (bindSuccess) is reported before closing;
                // the activity finishes whether or not one is present.
                val user = fragment.viewModel.bindSuccess.value
                if (user != null) {
                    // bindSuccess carries no address; the bound one is the one the state keeps.
                    val url: String? = fragment.mAllState.email
                    if (url != null) {
                        val flag = EmailBindActivity.NO_ACTION
                        // Reached only when bindSuccess holds a value and the state's email is
                        // non-null.
                        GlideHelper.onEmailBound(fragment.requireContext(), url)
                    }
                }
                fragment.requireActivity().finish()
            }
            3-> { // clear email
                // The clear button is hidden along with the text, since the field is now empty.
                fragment.binding!!.emailEdit.setText("")
                fragment.binding!!.emailEditClear.visibility = View.GONE
            }

            4 -> { // clear current password
                // Same pattern as action 3, applied to the current-password field and its clear
                // button.
                fragment.binding!!.passwordEdit.setText("")
                fragment.binding!!.passwordClear.visibility = View.GONE
            }
            else -> { // run the action of the current step
                (fragment.mAllState.currentStep().action as Runnable).run()
            }
        }
    }
}
