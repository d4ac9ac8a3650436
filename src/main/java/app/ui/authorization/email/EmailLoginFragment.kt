/*
 * Runs a multi-step email sign-in screen inside one layout by switching view groups among an
 * email-entry step, a password step and a verification-code step. Each show*Step method first
 * resets the screen through hideAllGroups. It then reveals its own groups, sets the shared action
 * button from the current input, records a step number in mAllState and hands a new
 * ActionCallbacks pair to it. onAttach builds fresh state from the "email" and "key" arguments,
 * and onViewCreated wires click listeners and subscribes to view-model subjects and text-change
 * streams, all held in disposables. The binding exists only between onCreateView and
 * onDestroyView, so every get* accessor must be called inside that window.
 */
package app.ui.authorization.email

import app.analytics.AppEventHelper
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.credentials.EmailFormat
import androidx.fragment.app.Fragment
import callback.ActionCallbacks
import com.jakewharton.rxbinding3.widget.textChanges
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.EmailCode
import com.evbetor.app.widget.UnderLineEditText
import com.telrezo.app.analytics.SensorsAnalytics
import util.ErrorMessageHelper.getErrorMessage
import app.binding.FragEmailBinding
import app.R
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulers
import state.EmailLoginState

class EmailLoginFragment : Fragment() {

    /**
     * Created anew in onAttach, so reading it earlier throws UninitializedPropertyAccessException;
     * it carries the email, key, source, kind, current step and the callbacks pair that result
     * handlers run.
     */
    lateinit var mAllState: EmailLoginState

    /**
     * Set in onCreateView and nulled in onDestroyView; every accessor below dereferences it with
     * !!, so any call outside the view's lifetime throws NullPointerException.
     */
    var binding: FragEmailBinding? = null

    /**
     * Built on first access, which is the requestUserInfo call in onAttach; it outlives the view
     * and is disposed only in onDetach.
     */
    private val mViewModel: EmailLoginViewModel by lazy {
        EmailLoginViewModel(
            RepositoryProvider.provideUserRepository(),
            RepositoryProvider.provideGiftRepository()
        )
    }

    fun getViewModel(): EmailLoginViewModel {
        return mViewModel
    }

    /**
     * One span instance is attached to several SpannableStrings: the reset-password label, the
     * initial resend label and every countdown label.
     */
    val underlineSpan = UnderlineSpan()

    /**
     * Holds only subscriptions that touch views; onDestroyView calls clear rather than dispose, so
     * the same container can accept new subscriptions when the view is recreated.
     */
    val disposables = CompositeDisposable()


    /**
     * Overwritten from the registered flag of each emailSubject result.
     */
    var emailRegistered = false

    var codeChecked = false
    var loginEnabled = false

    /**
     * Each accessor throws if called while binding is null.
     */
    fun getToolbar(): Toolbar = binding!!.toolbar

    fun getEmailEdit(): UnderLineEditText = binding!!.fragEmailEdit

    fun getPwEdit(): UnderLineEditText = binding!!.fragEmailPwEdit

    fun getNickEdit(): UnderLineEditText = binding!!.fragEmailSetNickEdit

    fun getPassEdit(): UnderLineEditText = binding!!.fragEmailSetPassEdit

    fun getImgView(): AppCompatImageView = binding!!.fragEmailImg

    fun getEditClear(): FrameLayout = binding!!.fragEmailEditClear

    fun getActionButton(): LinearLayoutCompat = binding!!.fragEmailAction

    fun getActionText(): TextView = binding!!.fragEmailActionText

    fun getImgText(): TextView = binding!!.fragEmailImgText

    fun getActionAgainText(): TextView = binding!!.fragEmailActionAgain

    fun getActionGroup(): LinearLayoutCompat = binding!!.fragEmailActionGroup

    fun getCodeEdit(): EmailCode = binding!!.fragEmailCodeEdit

    fun getSetPassGroup(): ConstraintLayout = binding!!.fragEmailSetPass

    fun getLoadingProgress(): ProgressBar = binding!!.emailLoadingProgress

    /**
     * Resets the screen to a neutral state: every step group and the clear button are hidden, and
     * the action button is re-enabled with its allowed background. Each caller then recomputes
     * enabled state from its own input, so this reset must come first.
     */
    fun hideAllGroups() {
        binding!!.fragEmailTextGroup.isVisible = false
        binding!!.fragEmailImgGroup.isVisible = false
        binding!!.fragEmailPwGroup.isVisible = false
        binding!!.fragEmailGroup.isVisible = false
        getSetPassGroup().isVisible = false
        getActionGroup().isVisible = false
        binding!!.fragEmailCodeGroup.isVisible = false
        getEditClear().isVisible = false
        getActionButton().isEnabled = true
        getActionButton().setBackgroundResource(R.drawable.bg_email_action)
    }

    /**
     * Shows the verification-code step; step 3 is the value the countdown filter in onViewCreated
     * checks, so the resend countdown updates only while this step is shown.
     */
    fun showUnregisterStep() {
        hideAllGroups()
        binding!!.fragEmailTextGroup.isVisible = true
        getActionGroup().isVisible = true
        binding!!.fragEmailCodeGroup.isVisible = true
        binding!!.fragEmailSubtext.isVisible = true
        getActionAgainText().isVisible = true
        getActionText().isVisible = true
        getActionButton().isVisible = true
        getLoadingProgress().isVisible = false
        getImgText().isVisible = false
        binding!!.fragEmailText.isVisible = true

        getCodeEdit().requestFocus()
        getCodeEdit().showKeyboard()

        // Six characters is the threshold: a 5-character code leaves the button disabled with the
        // not-allowed background, and 6 or more enables it.
        getActionButton().isEnabled = getCodeEdit().emailCode.length >= 6
        getActionButton().setBackgroundResource(if (getCodeEdit().emailCode.length >= 6) R.drawable.bg_email_action else R.drawable.bg_email_action_not_allow)
        getToolbar().title = getString(R.string.email_unregister_title)
        binding!!.fragEmailText.text = getString(R.string.email_unregister)
        binding!!.fragEmailSubtext.text = String.format(
            getString(R.string.email_to_check_code_hint), EmailFormat.display(mAllState.email)
        )
        getActionText().text = getString(R.string.email_step_next)
        // A code is requested only when the code field is empty, so returning to this step with a
        // partly typed code sends no new request.
        if (getCodeEdit().emailCode.isEmpty()) {
            getViewModel().sendRegisterCode(mAllState.email)
        }
        // The step number is stored before the new callbacks pair is passed to addCallbacks; 7 and
        // 8 are the codes handed to EmailLoginRunnable for this step.
        mAllState.step = 3
        mAllState.addCallbacks(
            ActionCallbacks(
                EmailLoginRunnable(this@EmailLoginFragment, 7),
                EmailLoginRunnable(this@EmailLoginFragment, 8)
            )
        )
    }

    /**
     * Shows the email-entry step as step 1; the action button is usable only when the email field
     * already holds text.
     */
    fun showEmailLoginStep() {
        hideAllGroups()

        binding!!.fragEmailGroup.isVisible = true
        binding!!.fragEmailImgGroup.isVisible = true
        getActionGroup().isVisible = true
        getImgView().isVisible = true
        getActionText().isVisible = true
        getActionButton().isVisible = true
        getLoadingProgress().isVisible = false
        getImgText().isVisible = true
        getActionAgainText().isVisible = false

        getEmailEdit().requestFocus()

        getActionButton().isEnabled = getEmailEdit().text.toString().isNotEmpty()
        getActionButton().setBackgroundResource(if (getEmailEdit().text.toString().isEmpty()) R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action)

        // Keeps the clear button in line with the textChanges handler below, which also shows it
        // only for non-empty text.
        getEditClear().isVisible = getEmailEdit().text != null && (getEmailEdit().text?.length?: 0) > 0

        getImgText().text = getString(R.string.email_login_img_text)
        getToolbar().title = getString(R.string.email_login_title)
        getImgView().setImageResource(R.drawable.img_email)
        getActionText().text = getString(R.string.email_step_next)

        mAllState.step = 1
        mAllState.addCallbacks(
            ActionCallbacks(
                EmailLoginRunnable(this@EmailLoginFragment, 2),
                EmailLoginRunnable(this@EmailLoginFragment, 3)
            )
        )
    }

    /**
     * Shows the password step as step 2, with the stored email formatted into the image caption
     * and the action labelled as login.
     */
    fun showPasswordLoginStep() {
        hideAllGroups()

        binding!!.fragEmailPwGroup.isVisible = true
        binding!!.fragEmailImgGroup.isVisible = true
        getActionGroup().isVisible = true
        getImgView().isVisible = true
        getActionText().isVisible = true
        getActionButton().isVisible = true
        getLoadingProgress().isVisible = false
        getImgText().isVisible = true
        getActionAgainText().isVisible = false

        getPwEdit().requestFocus()

        // Starts disabled when the password field is empty; the password textChanges stream then
        // toggles it as the user types.
        getActionButton().isEnabled =
            getPwEdit().text.toString().isNotEmpty()
        getActionButton().setBackgroundResource(if (getPwEdit().text.toString().isEmpty()) R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action)

        getToolbar().title = getString(R.string.email_login_title)
        getImgView().setImageResource(R.drawable.img_email)
        getActionText().text = getString(R.string.login)
        getImgText().text = String.format(getString(R.string.email_login_format), mAllState.email)

        mAllState.step = 2
        mAllState.addCallbacks(
            ActionCallbacks(
                EmailLoginRunnable(this@EmailLoginFragment, 4),
                EmailLoginRunnable(this@EmailLoginFragment, 6)
            )
        )
    }

    /**
     * State is rebuilt on every attach, so step and callbacks never carry over from an earlier
     * attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAllState = EmailLoginState()
        getViewModel().requestUserInfo()

        arguments?.run {
            // getString with a default never yields null, so the email is set whenever arguments
            // exist, falling back to the default when "email" is absent.
            getString("email", "")?.let {
                mAllState.email = it
            }
        }

        // Only these two key values install a callbacks pair and set source and kind; any other
        // key, or none, leaves them at EmailLoginState's defaults.
        arguments?.getString("key")?.let {
            when (it) {
                "login_with_email" -> {
                    mAllState.addCallbacks(
                        ActionCallbacks(
                            EmailLoginRunnable(this, 0),
                            EmailLoginRunnable(this, 1),
                        )
                    )
                    mAllState.source = 2
                    mAllState.kind = 2
                }
                "login_no_email" -> {
                    mAllState.addCallbacks(
                        ActionCallbacks(
                            EmailLoginRunnable(this, 5),
                            EmailLoginRunnable(this, 11),
                        )
                    )
                    mAllState.source = 1
                    mAllState.kind = 4
                }
            }
        }

        // Stored whatever its value, and null when there are no arguments.
        mAllState.key = arguments?.getString("key")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as the fragment manager attaches the
        // returned root itself.
        binding = FragEmailBinding.bind(
            inflater.inflate(
                R.layout.email_login_frag, container, false
            )
        )
        return binding!!.rootView
    }

    /**
     * Subscriptions are cleared before binding is nulled, so no handler that calls binding!! can
     * run after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        getViewModel().dispose()
    }

    /**
     * Wires every listener and subscription; each EmailLoginClickListener gets the fragment plus
     * an integer code. Every subject is observed on the main thread because the handlers change
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        getToolbar().setNavigationOnClickListener(
            EmailLoginClickListener(this@EmailLoginFragment, 2)
        )
        getActionButton().setOnClickListener(
            EmailLoginClickListener(this@EmailLoginFragment, 1)
        )

        binding!!.fragEmailSetPassEditVisibleIndicator.setOnClickListener(
            EmailLoginClickListener(
                this@EmailLoginFragment, 3
            )
        )
        binding!!.fragEmailPwReset.setOnClickListener(
            EmailLoginClickListener(
                this@EmailLoginFragment, 4
            )
        )
        getEditClear().setOnClickListener(
            EmailLoginClickListener(
                this@EmailLoginFragment, 5
            )
        )
        binding!!.fragPwEditVisibleIndicatorGroup.setOnClickListener(
            EmailLoginClickListener(
                this@EmailLoginFragment, 6
            )
        )
        getActionAgainText().setOnClickListener(
            EmailLoginClickListener(
                this@EmailLoginFragment, 0
            )
        )

        // An email check result records whether the address is registered, runs the current
        // dismiss callback and hides the progress bar.
        disposables.add(
            getViewModel().emailSubject.hide().observeOn(AppSchedulers.mainThread()).doOnNext { emailCheckResult ->
                emailRegistered = emailCheckResult.registered

                mAllState.callbacks.dismiss.run()
                getLoadingProgress().isVisible = false
            }.subscribe())

        disposables.add(
            getViewModel().passwordSubject.hide().observeOn(AppSchedulers.mainThread()).doOnNext {
                // Reads the last value held by registerCodeSubject; the analytics user id is set
                // only when such a value exists.
                val userInfo = getViewModel().registerCodeSubject.value
                if (userInfo != null) {
                    SensorsAnalytics.loginWithUserId(userInfo.userId)
                }

                // A true emission is tracked as a registration and false as a login, but both
                // paths then go on to log registration, mark login success and show the same
                // toast.
                if (it) {
                    SensorsAnalytics.trackRegister("email", null)
                } else {
                    SensorsAnalytics.trackLogin("email", null, true)
                }

                mAllState.callbacks.dismiss.run()
                AppEventHelper.logRegistration()
                AppUtil.onLoginSuccess(requireContext())
                AppUtil.showToast(
                    requireContext(),
                    getString(R.string.email_login_success),
                )
                getLoadingProgress().isVisible = false
            }.subscribe())

        disposables.add(
            getViewModel().verifyCodeSubject.hide().observeOn(AppSchedulers.mainThread()).doOnNext {
                mAllState.callbacks.dismiss.run()
                getLoadingProgress().isVisible = false
            }.subscribe())

        // A true result completes registration and login; false shows a failure toast without
        // running dismiss. The progress bar is hidden in both cases.
        disposables.add(
            getViewModel().sendCodeSubject.hide().observeOn(AppSchedulers.mainThread()).doOnNext {
                if (it) {
                    mAllState.callbacks.dismiss.run()
                    AppUtil.onLoginSuccess(requireContext())
                    AppUtil.showToast(requireContext(),
                        getString(R.string.email_register_and_login_success))
                } else {
                    AppUtil.showToast(
                        requireContext(), getString(R.string.email_register_failed)
                    )
                }
                getLoadingProgress().isVisible = false
            }.subscribe())

        // After a resend, the action label is restored and the button is recomputed from the
        // current code length with the same 6-character threshold.
        disposables.add(
            getViewModel().resendCodeSubject.hide().observeOn(AppSchedulers.mainThread()).doOnNext {
                getActionText().text = getString(R.string.email_step_next)
                getLoadingProgress().isVisible = false
                getActionButton().isEnabled = getCodeEdit().emailCode.length >= 6
                getActionButton().setBackgroundResource(if (getCodeEdit().emailCode.length >= 6) R.drawable.bg_email_action else R.drawable.bg_email_action_not_allow)
            }.subscribe())

        disposables.add(
            getViewModel().registerCodeSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe())

        // Each error hides the progress bar and shows a toast built from the error's message and
        // code.
        disposables.add(
            getViewModel().registerCodeErrorSubject.hide().observeOn(AppSchedulers.mainThread()).doOnNext {
                getLoadingProgress().isVisible = false

                AppUtil.showToast(
                    requireContext(), getErrorMessage(requireContext(), it.message, it.code)
                )
            }.subscribe())

        // Resend countdown, shown only on the code entry step
        disposables.add(
            getViewModel().verifyCodeErrorSubject.hide().observeOn(AppSchedulers.mainThread()).filter {
                mAllState.step == 3
            }.doOnNext {
                // A positive value disables the resend text and formats the number into its label,
                // so 30 shows the label with "30". Zero or less re-enables it with the plain
                // resend label.
                if (it > 0L) {
                    getActionAgainText().isEnabled = false

                    val string = String.format(
                        getString(R.string.email_action_send_again_format), it.toString()
                    )
                    SpannableString(string).apply {
                        setSpan(
                            underlineSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        getActionAgainText().text = this
                    }
                } else {
                    getActionAgainText().isEnabled = true

                    SpannableString(getString(R.string.email_action_send_again)).apply {
                        setSpan(
                            underlineSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        getActionAgainText().text = this
                    }
                }
            }.subscribe())

        // The filter limits the handler to the email step, because the action button is shared by
        // all steps and typing into a hidden field must not change it.
        disposables.add(
            getEmailEdit().textChanges().filter {
                binding!!.fragEmailGroup.isVisible
            }.doOnNext {
                if (it.isNotEmpty()) {
                    getEditClear().isVisible = true
                    getActionButton().isEnabled = true
                    getActionButton().setBackgroundResource(R.drawable.bg_email_action)
                } else {
                    getEditClear().isVisible = false
                    getActionButton().isEnabled = false
                    getActionButton().setBackgroundResource(R.drawable.bg_email_action_not_allow)
                }
            }.subscribe())

        // Applies the same rule on the password step: enabled exactly when the password field is
        // non-empty.
        disposables.add(
            getPwEdit().textChanges().filter {
                binding!!.fragEmailPwGroup.isVisible
            }.doOnNext {
                if (it.isNotEmpty()) {
                    getActionButton().isEnabled = true
                    getActionButton().setBackgroundResource(R.drawable.bg_email_action)
                } else {
                    getActionButton().isEnabled = false
                    getActionButton().setBackgroundResource(R.drawable.bg_email_action_not_allow)
                }
            }.subscribe())

        // Enabled, and the background changed, only once 6 characters are entered.
        getCodeEdit().setOnInputListener {
            getActionButton().isEnabled = it.length >= 6
            getActionButton().setBackgroundResource(if (it.length >= 6) R.drawable.bg_email_action else R.drawable.bg_email_action_not_allow)
        }

        // The set-password step needs both nickname and password, so each stream also checks the
        // other field. A nickname "a" with an empty password keeps the button disabled.
        disposables.add(getNickEdit().textChanges().filter {
            getSetPassGroup().isVisible
        }.doOnNext {
            if (it.isNotEmpty() && getPassEdit().text.isNullOrEmpty().not()) {
                getActionButton().isEnabled = true
                getActionButton().setBackgroundResource(R.drawable.bg_email_action)
            } else {
                getActionButton().isEnabled = false
                getActionButton().setBackgroundResource(R.drawable.bg_email_action_not_allow)
            }
        }.subscribe())

        // Mirrors the nickname stream, so the button follows whichever field changed last while
        // still requiring both.
        disposables.add(getPassEdit().textChanges().filter {
            getSetPassGroup().isVisible
        }.doOnNext {
            if (it.isNotEmpty() && getNickEdit().text.isNullOrEmpty().not()) {
                getActionButton().isEnabled = true
                getActionButton().setBackgroundResource(R.drawable.bg_email_action)
            } else {
                getActionButton().isEnabled = false
                getActionButton().setBackgroundResource(R.drawable.bg_email_action_not_allow)
            }
        }.subscribe())

        // Runs the dismiss callback of the pair onAttach installed, after all subscriptions are in
        // place.
        mAllState.callbacks.dismiss.run()

        // Underlines the whole reset-password label, since the span runs from index 0 to the
        // string's length.
        binding!!.fragEmailPwReset.text = SpannableString(getString(R.string.email_forget_pass)).apply {
            setSpan(
                underlineSpan,
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Sets the initial resend label; the countdown handler replaces it once
        // verifyCodeErrorSubject emits during step 3.
        getActionAgainText().text = SpannableString(getString(R.string.email_action_send_again)).apply {
            setSpan(
                underlineSpan,
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

    }
}
