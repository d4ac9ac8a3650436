package app.ui.account.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulers

/**
 * The email screen of [EmailBindActivity]: one flow (the "TYPE" argument) walked step by step
 * ([mAllState]) — binding an email, changing it, changing the password or setting a forgotten
 * one ("TYPE_EMAIL" gives the address) — over [viewModel]'s requests.
 */
class EmailBindFragment : Fragment() {

    var binding: EmailBindBinding? = null

    val viewModel: EmailBindViewModel by lazy {
        EmailBindViewModel(RepositoryProvider.provideUserRepository(), RepositoryProvider.provideAuthRepository())
    }

    val mAllState: EmailBindState by lazy {
        EmailBindState(requireArguments().getString("TYPE").orEmpty()).also { defineSteps(it) }
    }

    /** Whether the new password is shown in clear (its indicator's click flips it). */
    var isPendingRequest = false

    /** Whether the repeated new password is shown in clear. */
    var isCodeSent = false

    private val subscriptions = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = EmailBindBinding(inflater.context)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        views.toolbar.setTitle(when (mAllState.flow) {
            "change_email" -> R.string.email_title_change
            "change_pass" -> R.string.user_info_reset_pass
            "retrieve_pass" -> R.string.email_title_retrieve
            else -> R.string.email_title_bind
        })
        views.toolbar.setNavigationOnClickListener { (mAllState.current().backAction).run() }
        views.actionLayout.setOnClickListener(EmailBindClickListener(this, 0))
        views.sendAgainText.setOnClickListener(EmailBindClickListener(this, 1))
        views.emailEditClear.setOnClickListener(EmailBindClickListener(this, 3))
        views.passwordClear.setOnClickListener(EmailBindClickListener(this, 4))
        views.setPasswordIndicator.setOnClickListener(EmailBindClickListener(this, 5))
        views.setPasswordAgainIndicator.setOnClickListener(EmailBindClickListener(this, 6))
        views.codeEdit.setOnInputListener { _: String -> EmailBindConsumer(this, 0).accept(null) }

        // A sent email code, a checked password or code and a saved password move to the next
        // step; the spinner goes away first.
        listen(viewModel.bindCodeState) { resend ->
            viewModel.startChronometer(COUNTDOWN_SECONDS)
            if (resend) {
                // A code sent again keeps the code step.
                EmailBindConsumer(this, 0).accept(resend)
            } else {
                EmailBindConsumer(this, 1).accept(resend)
                EmailBindConsumer(this, 2).accept(resend)
            }
        }
        listen(viewModel.passCodeSent) {
            EmailBindConsumer(this, 0).accept(it)
            viewModel.startChronometer(COUNTDOWN_SECONDS)
        }
        listen(viewModel.passVerified) {
            mAllState.extra = it
            EmailBindConsumer(this, 1).accept(it)
            EmailBindConsumer(this, 2).accept(it)
        }
        listen(viewModel.codeChecked) {
            EmailBindConsumer(this, 1).accept(it)
            EmailBindConsumer(this, 2).accept(it)
        }
        listen(viewModel.bindSuccess) { EmailBindConsumer(this, 2).accept(it) }
        listen(viewModel.resetSuccess) { EmailBindConsumer(this, 2).accept(it) }
        listen(viewModel.passChanged) { EmailBindConsumer(this, 2).accept(it) }
        listen(viewModel.loadingState) { EmailBindConsumer(this, idleType()).accept(it) }
        listen(viewModel.toastEvent) { AppUtil.showToast(requireContext(), it) }
        listen(viewModel.errorEvent) {
            EmailBindConsumer(this, idleType()).accept(it)
            AppUtil.showToast(requireContext(), it.message ?: getString(R.string.net_work_error_retry))
        }
        listen(viewModel.countdown) { left ->
            binding?.sendAgainText?.let {
                it.isEnabled = left <= 0
                it.text = if (left > 0) getString(R.string.email_action_send_again_format, left.toString())
                else getString(R.string.email_action_send_again)
            }
        }

        mAllState.email = requireArguments().getString("TYPE_EMAIL").orEmpty()
        if (mAllState.flow == "change_pass" && mAllState.email.isEmpty()) {
            // The password is changed for the signed-in user's own address.
            subscriptions.add(
                RepositoryProvider.coreStore.database.observeUserInfo()
                    .firstOrError()
                    .subscribeOn(AppSchedulers.background)
                    .observeOn(AppSchedulers.mainThread())
                    .subscribe({ user ->
                        mAllState.email = user.email
                        showSendCodeStep()
                    }, { requireActivity().finish() })
            )
        } else {
            showSendCodeStep()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    /** The first step of the flow: the current password, the email, or sending the password code. */
    fun showSendCodeStep() {
        when (mAllState.flow) {
            "change_email" -> show(1)
            "change_pass", "retrieve_pass" -> {
                show(11)
                binding!!.loadingProgress.visibility = View.VISIBLE
                if (mAllState.flow == "change_pass") {
                    viewModel.sendChangePassCode(mAllState.email)
                } else {
                    viewModel.sendRetrievePassCode(mAllState.email)
                }
            }
            else -> show(2)
        }
    }

    fun showEmailInputStep() = show(2)

    /** The code entry of the flow: the email code, or the password code in the password flows. */
    fun showCheckCodeStep() = show(mAllState.type)

    fun showSetPassStep() = show(4)

    private fun show(state: Int) {
        mAllState.moveTo(state)
        val views = binding ?: return
        views.showGroupOf(state)
        views.loadingProgress.visibility = View.GONE
        views.actionText.setText(if (state == 4) R.string.email_finish_register else R.string.email_step_next)
        views.titleText.setText(when (state) {
            1 -> R.string.email_step_title_password
            2 -> R.string.email_step_title_email
            4 -> R.string.email_set_pass_label
            else -> R.string.login_code_hint
        })
        views.hintText.text = if (state == 3 || state == 11) {
            getString(R.string.email_to_check_code_hint, mAllState.email)
        } else {
            ""
        }
        if (state == 3 || state == 11) {
            views.codeEdit.start()
            EmailBindConsumer(this, 0).accept(null)
        } else {
            views.actionLayout.setBackgroundResource(R.drawable.bg_email_action)
        }
    }

    /** How to end the spinner: on a code step also restore the button (EmailBindConsumer type 0). */
    private fun idleType(): Int = if (mAllState.state == 3 || mAllState.state == 11) 0 else 1

    private fun <T : Any> listen(source: io.reactivex.Observable<T>, block: (T) -> Unit) {
        subscriptions.add(source.observeOn(AppSchedulers.mainThread()).subscribe { block(it) })
    }

    /**
     * What each step does (EmailBindRunnable's types): back from the first step finishes, back
     * from a later one returns a step; the next move follows the flow.
     */
    private fun defineSteps(state: EmailBindState) {
        fun step(back: Int, next: Int) = EmailBindState.Step(
            EmailBindRunnable(this, back), EmailBindRunnable(this, next), EmailBindRunnable(this, next)
        )
        state.define(1, step(back = 1, next = 4))
        state.define(2, step(back = if (state.flow == "change_email") 0 else 3, next = 8))
        state.define(3, step(back = 6, next = if (state.flow == "change_email") 12 else 10))
        state.define(11, step(back = 5, next = 10))
        state.define(4, step(back = 15, next = 14))
    }

    companion object {
        /** The wait, in seconds, before another code may be asked for. */
        const val COUNTDOWN_SECONDS = 61L
    }
}
