package app.ui.authorization

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R
import app.analytics.AppEventHelper
import app.binding.SignInBinding
import app.ui.account.bind.BindLoadingDialog
import app.ui.authorization.email.EmailLoginActivity
import broadcast.BroadcastHelper
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.onLoginSuccess
import com.evbetor.app.util.toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telrezo.app.analytics.SensorsAnalytics
import errors.getErrorMessage
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthOptions
import group.deny.snsauth.AuthType
import io.reactivex.disposables.CompositeDisposable
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState
import schedulers.AppSchedulers

/**
 * The sign-in screen of LoginActivity: one button per provider (Google, Facebook, LINE, Twitter,
 * WeChat, email), the agreement hint and the accounts signed in on this device. A provider's
 * token goes to [viewModel], which signs in at the app's server and reports on its tokenSubject;
 * a success closes the screen with RESULT_OK.
 */
class SocialSignInFragment : Fragment() {

    private var binding: SignInBinding? = null

    /** Set from onCreate to onDestroy; WeChatLoginReceiver signs in through it. */
    var viewModel: SocialLoginViewModel? = null

    /** Shown while a sign-in runs; set from onViewCreated to onDestroyView. */
    var loadingDialog: BindLoadingDialog? = null

    private val disposables = CompositeDisposable()

    /** The provider of the sign-in now running, for the analytics events. */
    private var loginType: String = ""

    /** WeChat hands its authorization code back by a "WECHAT_LOGIN" broadcast. */
    private val wechatReceiver by lazy { WeChatLoginReceiver(this) }

    private val authManager: AuthManager by lazy {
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
        viewModel = SocialLoginViewModel(RepositoryProvider.provideAuthRepository())
        BroadcastHelper.getInstance(requireContext())
            .register(wechatReceiver, IntentFilter("WECHAT_LOGIN"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SignInBinding.bind(inflater.inflate(R.layout.sign_in_frag, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        loadingDialog = BindLoadingDialog(requireContext()).also { dialog ->
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.showProgress = true
            dialog.setCancelable(false)
        }

        binding.facebookLoginView.setOnClickListener { signIn(AuthType.AUTH_TYPE_FACEBOOK, "facebook") }
        binding.googleLoginView.setOnClickListener { signIn(AuthType.AUTH_TYPE_GOOGLE, "google") }
        binding.lineLoginIcon.setOnClickListener { signIn(AuthType.AUTH_TYPE_LINE, "line") }
        binding.wechatLoginIcon.setOnClickListener { signInWithWechat() }
        binding.emailLoginIcon.setOnClickListener {
            startActivityForResult(Intent(requireContext(), EmailLoginActivity::class.java), REQUEST_EMAIL)
        }
        binding.loginHistoryText.setText(R.string.login_history_entry)
        binding.loginHistoryText.setOnClickListener {
            LoginHistoryDialog().show(childFragmentManager, LoginHistoryDialog::class.java.name)
        }
        setupAgreement()

        authManager.onCancel { _, _ ->
            loadingDialog?.dismiss()
        }
        authManager.onFailure { _, _ ->
            loadingDialog?.dismiss()
            requireContext().toast(getString(R.string.sign_in_failed))
        }
        authManager.onSuccess { data, type ->
            when (type) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    // An id token is preferred; a server auth code is sent as a code.
                    val idToken = data["idToken"] ?: ""
                    viewModel!!.doGoogleLogin(data["token"] ?: idToken, idToken.isNotEmpty())
                }
                AuthType.AUTH_TYPE_FACEBOOK -> viewModel!!.doFacebookLogin(data["token"] ?: "")
                AuthType.AUTH_TYPE_LINE -> viewModel!!.doLineLogin(data["token"] ?: "")
                else -> loadingDialog?.dismiss()
            }
        }

        disposables.add(
            viewModel!!.tokenSubject.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe { onLoginResult(it as ComponentResource<*>) }
        )
    }

    /** Starts the sign-in of [type] and shows the loading dialog until it ends. */
    private fun signIn(type: AuthType, name: String) {
        loginType = name
        showLoading()
        authManager.auth(type)
    }

    /**
     * Signs in again as [user] of the login history, the way it signed in last
     * ([UserInfo.lastLoginType]); an e-mail account goes to its password with the address filled in.
     */
    fun signInAgain(user: app.bookstore.model.UserInfo) {
        when (user.lastLoginType) {
            2 -> signIn(AuthType.AUTH_TYPE_LINE, "line")
            3 -> signIn(AuthType.AUTH_TYPE_GOOGLE, "google")
            4 -> signIn(AuthType.AUTH_TYPE_FACEBOOK, "facebook")
            5 -> signInWithWechat()
            else -> startActivityForResult(Intent(requireContext(), EmailLoginActivity::class.java)
                .putExtra("key", "login_with_email").putExtra("email", user.email), REQUEST_EMAIL)
        }
    }

    /** Asks WeChat for an authorization code; it comes back through [wechatReceiver]. */
    private fun signInWithWechat() {
        loginType = "wechat"
        val api = WXAPIFactory.createWXAPI(requireContext(), WECHAT_APP_ID, true)
        if (!api.isWXAppInstalled) {
            requireContext().toast(getString(R.string.wechat_not_installed))
            return
        }
        api.registerApp(WECHAT_APP_ID)
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = "login"
        if (!api.sendReq(request)) {
            requireContext().toast(getString(R.string.sign_in_failed))
        }
    }

    private fun showLoading() {
        loadingDialog?.message = getString(R.string.login_page_loading)
        loadingDialog?.show()
    }

    /** A signed-in account closes the screen with RESULT_OK; an error is shown and tracked. */
    private fun onLoginResult(result: ComponentResource<*>) {
        loadingDialog?.dismiss()
        when (val state = result.state) {
            is SuccessState -> {
                AppEventHelper.logRegistration()
                SensorsAnalytics.loginWithUserId(RepositoryProvider.getCoreStoreVersion())
                SensorsAnalytics.trackLogin(loginType, null, true)
                requireContext().onLoginSuccess()
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            is ErrorState -> {
                requireContext().toast(requireContext().getErrorMessage(state.message, state.code))
                SensorsAnalytics.trackLogin(loginType, "s~${state.code}", false)
            }
            else -> {
            }
        }
    }

    /** The hint under the buttons, with the terms (mode 0) and the privacy policy (mode 1) as links. */
    private fun setupAgreement() {
        val terms = getString(R.string.login_service_terms)
        val privacy = getString(R.string.login_privacy_policy)
        val text = getString(R.string.login_agreement, terms, privacy)
        val spannable = SpannableString(text)
        val termsStart = text.indexOf(terms)
        val privacyStart = text.lastIndexOf(privacy)
        spannable.setSpan(AgreementSpan(this, 0), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AgreementSpan(this, 1), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.loginHintText.text = spannable
        binding!!.loginHintText.movementMethod = LinkMovementMethod.getInstance()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished email sign-in finishes this screen too.
        if (requestCode == REQUEST_EMAIL && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        loadingDialog?.dismiss()
        loadingDialog = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastHelper.getInstance(requireContext()).unregister(wechatReceiver)
        viewModel?.dispose()
        viewModel = null
    }

    companion object {
        private const val REQUEST_EMAIL = 101

        /** Placeholder, as the Google client id and LINE channel id are. */
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
