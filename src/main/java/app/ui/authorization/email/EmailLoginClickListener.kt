/*
 * Handles taps on the email login screen, with one listener per view and the action number
 * choosing the behavior. Action 1 submits whichever step mAllState.step names: it checks the typed
 * email, password or nickname locally and only then calls the matching view-model request, hiding
 * the progress bar and showing a hint when a check fails. The other actions send a code, run the
 * current negative callback, toggle password masking, clear the email field or pass the email to
 * d_2.l. All state read or written here lives on the fragment and its mAllState.
 */
package app.ui.authorization.email

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.credentials.v_2
import com.bumptech.glide.d_2
import com.evbetor.app.util.AppUtil
import app.R
import java.util.regex.Pattern

/** Click handler for the fragment's views, picked by [action]. */
class EmailLoginClickListener(
    val fragment: EmailLoginFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Sends the code to mAllState.email, so that field must already hold the address
            // stored in step 1; this branch leaves the progress bar visible.
            0 -> {
                fragment.viewModel.sendRegisterCode(fragment.mAllState.email)
                fragment.codeEdit.start()
                fragment.loadingProgress.visibility = View.VISIBLE
                fragment.viewModel.startChronometer()
            }
            1 -> {
                // The bar is shown before validation; each local failure below hides it again,
                // while the request paths leave it visible.
                fragment.loadingProgress.visibility = View.VISIBLE
                when (fragment.mAllState.step) {
                    1 -> {
                        // The trimmed text is stored even when the format check below fails.
                        fragment.mAllState.email = fragment.emailEdit.text.toString().trim()
                        val emailReg =
                            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z" +
                                    "0-9][a-zA-Z0-9\\-]{0,25})+"
                        val pattern = Pattern.compile(emailReg)
                        if (pattern.matcher(fragment.emailEdit.text.toString().trim()).matches()) {
                            fragment.viewModel.checkEmail(fragment.mAllState.email)
                        } else {
                            AppUtil.showMessage(fragment.requireContext(), fragment.getString(R.string.email_email_check_failed))
                            fragment.loadingProgress.visibility = View.GONE
                        }
                    }
                    2 -> {
                        val pass = fragment.pwEdit.text.toString().trim()
                        // Length counts after trimming: "12345" (5) fails and "123456" (6) is in
                        // range, after which it must also pass v_2.m.
                        if (pass.length in 6..18 && v_2.m(pass)) {
                            fragment.viewModel.emailLogin(fragment.mAllState.email, pass)
                        } else {
                            fragment.loadingProgress.visibility = View.GONE
                            AppUtil.showMessage(fragment.requireContext(), fragment.getString(R.string.email_set_pass_hint))
                        }
                    }
                    3 -> {
                        val emailCode = fragment.codeEdit.getEmailCode()
                        fragment.mAllState.emailCode = emailCode!!
                        fragment.viewModel.checkRegisterCode(
                            fragment.mAllState.email,
                            emailCode
                        )
                    }
                    4 -> {
                        // Nickname length is checked before the password, so with both invalid
                        // only the nickname hint shows; "ab" passes and "a" fails.
                        if (fragment.nickEdit.text.toString().trim().length in 2..16) {
                            val pass = fragment.passEdit.text.toString().trim()
                            if (pass.length in 6..18 && v_2.m(pass)) {
                                fragment.viewModel.registerEmail(
                                    fragment.mAllState.email,
                                    pass,
                                    fragment.nickEdit.text.toString().trim()
                                )
                            } else {
                                fragment.loadingProgress.visibility = View.GONE
                                AppUtil.showMessage(fragment.requireContext(), fragment.getString(R.string.email_set_pass_hint))
                            }
                        } else {
                            fragment.loadingProgress.visibility = View.GONE
                            AppUtil.showMessage(fragment.requireContext(), fragment.getString(R.string.email_set_nick_hint))
                        }
                    }
                }
            }
            2 -> fragment.mAllState.callbacks.negative.run()
            3 -> {
                // The flag holds the state before the tap: true means the text is currently shown,
                // so this masks it, and the flag is flipped afterwards.
                if (fragment.codeChecked) {
                    fragment.passEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.binding!!.fragEmailSetPassEditVisibleIndicator.setImageResource(R.drawable.img_pass_invisible_indicator)
                } else {
                    fragment.passEdit.transformationMethod = null
                    fragment.binding!!.fragEmailSetPassEditVisibleIndicator.setImageResource(R.drawable.img_pass_visible_indicator)
                }
                // Puts the cursor after the trimmed text, whose length never exceeds the field's
                // length.
                fragment.passEdit.setSelection(fragment.passEdit.text.toString().trim().length)
                fragment.codeChecked = !fragment.codeChecked
            }
            4 -> d_2.l(fragment.requireContext(), fragment.mAllState.email)
            5 -> {
                fragment.emailEdit.setText("")
                fragment.editClear.visibility = View.GONE
            }
            else -> {
                // Same masking toggle as action 3, applied to pwEdit with loginEnabled as its
                // flag.
                if (fragment.loginEnabled) {
                    fragment.pwEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.binding!!.fragPwEditVisibleIndicator.setImageResource(R.drawable.img_pass_invisible_indicator)
                } else {
                    fragment.pwEdit.transformationMethod = null
                    fragment.binding!!.fragPwEditVisibleIndicator.setImageResource(R.drawable.img_pass_visible_indicator)
                }
                fragment.pwEdit.setSelection(fragment.pwEdit.text.toString().trim().length)
                fragment.loginEnabled = !fragment.loginEnabled
            }
        }
    }
}
