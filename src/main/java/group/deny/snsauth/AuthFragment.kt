package group.deny.snsauth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi

/**
 * The headless fragment that runs the providers' sign-in screens for an [AuthManager] and posts
 * each outcome to [authViewModel]: [AuthSuccess] with the provider's token, [AuthError], or
 * [ConsumerAdapter] for a cancelled sign-in.
 */
class AuthFragment : Fragment(), SnsAuthCallback {

    var googleClientId: String? = null
    var lineChannelId: String? = null

    val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(this).get(AuthViewModel::class.java)
    }

    /** Created with the fragment; observes its lifecycle, which sets up the Google client. */
    val googleLoginManager: GoogleLoginManager by lazy {
        GoogleLoginManager(requireContext(), googleClientId).also { it.listener = this }
    }

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleClientId = googleClientId ?: arguments?.getString(ARG_GOOGLE_CLIENT_ID)
        lineChannelId = lineChannelId ?: arguments?.getString(ARG_LINE_CHANNEL_ID)
        lifecycle.addObserver(googleLoginManager)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                authViewModel.addAuthCallback(
                    AuthSuccess(mapOf("token" to result.accessToken.token), AuthType.AUTH_TYPE_FACEBOOK)
                )
            }

            override fun onCancel() {
                authViewModel.addAuthCallback(ConsumerAdapter(0, AuthType.AUTH_TYPE_FACEBOOK))
            }

            override fun onError(error: FacebookException) {
                authViewModel.addAuthCallback(AuthError(1001, AuthType.AUTH_TYPE_FACEBOOK))
            }
        })
    }

    /** Starts the account chooser [intent], or posts the outcome [result] of the credential path. */
    override fun onGoogleAuth(intent: Intent?, result: ActionReceiver?) {
        if (intent != null) {
            startActivityForResult(intent, REQUEST_GOOGLE)
        } else if (result != null) {
            authViewModel.addAuthCallback(result)
        }
    }

    /** Twitter sign-in: the app carries no Twitter SDK, so it fails at once. */
    fun loginTwitter() {
        authViewModel.addAuthCallback(AuthError(1001, AuthType.AUTH_TYPE_TWITTER))
    }

    /** The user agreed to update Play services: opens its store page; this sign-in ends as cancelled. */
    fun onUpdateConfirm() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        authViewModel.addAuthCallback(ConsumerAdapter(12501, AuthType.AUTH_TYPE_GOOGLE))
    }

    /** The user declined the update: signs in through the account chooser instead. */
    fun onUpdateCancel() {
        googleLoginManager.login(false)
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // A provider whose sign-in screen is not on this device ends the sign-in as cancelled.
        if (intent.resolveActivity(requireContext().packageManager) == null) {
            val type = if (requestCode == REQUEST_LINE) AuthType.AUTH_TYPE_LINE else AuthType.AUTH_TYPE_GOOGLE
            authViewModel.addAuthCallback(ConsumerAdapter(if (type == AuthType.AUTH_TYPE_GOOGLE) 12501 else 0, type))
            return
        }
        super.startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_GOOGLE -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                if (task.isSuccessful) {
                    val idToken = task.result?.idToken.orEmpty()
                    authViewModel.addAuthCallback(
                        AuthSuccess(mapOf("idToken" to idToken), AuthType.AUTH_TYPE_GOOGLE)
                    )
                } else {
                    val code = (task.exception as? ApiException)?.statusCode ?: 1001
                    authViewModel.addAuthCallback(
                        if (code == 12501) ConsumerAdapter(code, AuthType.AUTH_TYPE_GOOGLE)
                        else AuthError(code, AuthType.AUTH_TYPE_GOOGLE)
                    )
                }
            }
            REQUEST_LINE -> {
                if (data == null || resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
                    authViewModel.addAuthCallback(AuthError(1001, AuthType.AUTH_TYPE_LINE))
                    return
                }
                val result = LineLoginApi.getLoginResultFromIntent(data)
                authViewModel.addAuthCallback(
                    when (result.responseCode) {
                        LineApiResponseCode.SUCCESS ->
                            AuthSuccess(mapOf("token" to result.accessToken.orEmpty()), AuthType.AUTH_TYPE_LINE)
                        LineApiResponseCode.CANCEL -> ConsumerAdapter(0, AuthType.AUTH_TYPE_LINE)
                        else -> AuthError(1001, AuthType.AUTH_TYPE_LINE)
                    }
                )
            }
            else -> callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val TAG = "group.deny.snsauth.AuthFragment"
        const val REQUEST_GOOGLE = 2021
        const val REQUEST_LINE = 2022
        private const val ARG_GOOGLE_CLIENT_ID = "google_client_id"
        private const val ARG_LINE_CHANNEL_ID = "line_channel_id"

        /** A fragment carrying [manager]'s ids, so a recreated one still knows them. */
        fun newInstance(manager: AuthManager): AuthFragment = AuthFragment().apply {
            googleClientId = manager.clientId
            lineChannelId = manager.channelId
            arguments = Bundle().apply {
                putString(ARG_GOOGLE_CLIENT_ID, manager.clientId)
                putString(ARG_LINE_CHANNEL_ID, manager.channelId)
            }
        }
    }
}

/**
 * The [AuthFragment] of [manager]'s fragment manager: the one already added, or a new one added
 * at once so a sign-in can start right away.
 */
fun createAuthFragment(manager: AuthManager): AuthFragment {
    val existing = manager.fragment.findFragmentByTag(AuthFragment.TAG) as? AuthFragment
    if (existing != null) return existing
    val fragment = AuthFragment.newInstance(manager)
    manager.fragment.beginTransaction().add(fragment, AuthFragment.TAG).commitNow()
    return fragment
}

/**
 * The credential path of the Google sign-in: asks the credential manager for a Google id token
 * and hands the response to [GoogleLoginManager.handleCredentialResponse]. A cancel reports status
 * 12501; no credential or any other failure reports error 1001.
 */
suspend fun loginFlow(manager: GoogleLoginManager) {
    val request = manager.credentialRequest ?: return
    val context = manager.requireContext()
    try {
        val response = CredentialManager.create(context).getCredential(context, request)
        GoogleLoginManager.handleCredentialResponse(manager, response)
    } catch (e: GetCredentialCancellationException) {
        manager.listener?.onGoogleAuth(null, ConsumerAdapter(12501, AuthType.AUTH_TYPE_GOOGLE))
    } catch (e: GetCredentialException) {
        manager.listener?.onGoogleAuth(null, AuthError(1001, AuthType.AUTH_TYPE_GOOGLE))
    }
}
