/*
 * A sign-in dialog offering Google and Facebook. A tap on one provider shows its progress,
 * disables the other provider and starts AuthManager. The provider's token goes to the view model,
 * and its result comes back on tokenSubject on the main thread. Success closes the dialog and
 * records a login, while an error, a cancel or a failed provider step restores the buttons through
 * resetButtons. The disposables made in onCreate hold the result subscription from each
 * onCreateView and are cleared in onDestroyView, where the binding is also dropped.
 */
package app.view

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.onLoginSuccess
import com.evbetor.app.util.toast
import com.telrezo.app.analytics.SensorsAnalytics
import app.binding.DialogLoginBinding
import app.R
import app.ui.authorization.SocialLoginViewModel
import errors.getErrorMessage
import app.analytics.AppEventHelper
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthOptions
import group.deny.snsauth.AuthType
import io.reactivex.disposables.CompositeDisposable
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState
import schedulers.AppSchedulers

class CommonHintDialog : DialogFragment() {
    internal var binding: DialogLoginBinding? = null

    /** The provider of the sign-in under way ("google" or "facebook"), as the tracking names it. */
    private var loginType: String? = null

    /**
     * Created in onCreate before onCreateView adds to it, and cleared rather than disposed in
     * onDestroyView, so it can hold the subscription of each new view.
     */
    private var disposables: CompositeDisposable? = null
    private val viewModel by lazy {
        SocialLoginViewModel(
            RepositoryProvider.provideGiftRepository()
        )
    }

    /**
     * Built lazily on childFragmentManager, so it is first created when onCreateView registers its
     * callbacks.
     */
    internal val authManager: AuthManager by lazy {
        AuthManager(
            childFragmentManager,
            AuthOptions(childFragmentManager).apply {
                googleClientId("YOUR_GOOGLE_CLIENT_ID")
                lineChannelId("YOUR_LINE_CHANNEL_ID")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
    }

    /**
     * Touching outside the dialog cancels it; the width is set later in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        ).apply {
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLoginBinding.bind(
            inflater.inflate(R.layout.dialog_login, container, false)
        )
        // A new subscription is made in each onCreateView, and keeping it in disposables lets
        // onDestroyView stop it, so a later view does not leave two running.
        viewModel.tokenSubject
            .hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                // Emissions with no data or no id are dropped, so no reset, toast or tracking
                // happens for them.
                // The view model reports a success (with the signed-in user) or an error; either
                // is paired with the provider this dialog started. No new-account flag comes with
                // it, so fresh stays null.
                val result = it as ComponentResource<*>
                val (fresh, id) = Pair<Boolean?, String?>(null, loginType)
                id ?: return@doOnNext
                when (val state = result.state) {
                    is SuccessState -> {
                        resetButtons()
                        AppEventHelper.logRegistration()
                        requireContext().onLoginSuccess()
                        dismiss()
                        SensorsAnalytics.loginWithUserId(RepositoryProvider.getCoreStoreVersion())
                        if (fresh == true) {
                            SensorsAnalytics.trackRegister(id, null)
                        } else {
                            SensorsAnalytics.trackLogin(id, null, true)
                        }
                    }
                    is ErrorState -> {
                        resetButtons()
                        requireContext().getErrorMessage(state.message, state.code).apply {
                            requireContext().toast(this)
                        }
                        // Codes -2 and -1 are tracked with an "n~" prefix and every other code
                        // with "s~", so -1 gives "n~-1" and 500 gives "s~500".
                        when (state.code) {
                            -2 -> {
                                SensorsAnalytics.trackLogin(
                                    id, "n~${state.code}", false
                                )
                            }
                            -1 -> {
                                SensorsAnalytics.trackLogin(
                                    id, "n~${state.code}", false
                                )
                            }
                            else -> {
                                SensorsAnalytics.trackLogin(
                                    id, "s~${state.code}", false
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
            .also { disposables!!.add(it) }

        // A cancelled or failed sign-in gives both buttons back, as an error from the server does.
        authManager.onCancel { _, _ ->
            resetButtons()
        }
        authManager.onFailure { _, _ ->
            resetButtons()
            requireContext().toast(getString(R.string.sign_in_failed))
        }
        // Each provider sets loginType before calling the view model, so the result that arrives
        // on tokenSubject is tracked under that provider. Other auth types call nothing and leave
        // the buttons as they are.
        authManager.onSuccess { data, type ->
            when (type) {
                AuthType.Google -> {
                    // The id token is used when no token is given, and the second argument says
                    // whether an id token came at all, so a result with only an id token passes it
                    // as the token with true.
                    val idToken = data["idToken"] ?: ""
                    loginType = "google"
                    viewModel.doGoogleLogin(data["token"] ?: idToken, idToken.isNotEmpty())
                }
                AuthType.Facebook -> {
                    loginType = "facebook"
                    viewModel.doFacebookLogin(data["token"] ?: "")
                }
                else -> {
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.clear()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = requireContext().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px screen, and its
        // height fits the content.
        dialog?.window?.setLayout((screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.otherLoginText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // A tap shows this provider's progress and disables the other provider's container until
        // resetButtons enables it again.
        binding!!.googleLoginContainer.setOnClickListener {
            binding!!.googleProgress.isVisible = true
            binding!!.googleLoginGroup.isVisible = false
            binding!!.facebookLoginContainer.isEnabled = false
            authManager.auth(AuthType.Google)
        }
        binding!!.facebookLoginContainer.setOnClickListener {
            binding!!.facebookProgress.isVisible = true
            binding!!.facebookLoginGroup.isVisible = false
            binding!!.googleLoginContainer.isEnabled = false
            authManager.auth(AuthType.Facebook)
        }
        // The underlined text closes the dialog without signing in.
        binding!!.otherLoginText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Restores the state from before any tap: both containers enabled, both progress views hidden
     * and both groups shown. It needs the binding, so it only works between onCreateView and
     * onDestroyView.
     */
    fun resetButtons() {
        binding!!.facebookLoginContainer.isEnabled = true
        binding!!.googleLoginContainer.isEnabled = true
        binding!!.googleProgress.isVisible = false
        binding!!.googleLoginGroup.isVisible = true
        binding!!.facebookProgress.isVisible = false
        binding!!.facebookLoginGroup.isVisible = true
    }

}
