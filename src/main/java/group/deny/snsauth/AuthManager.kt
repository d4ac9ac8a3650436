package group.deny.snsauth

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.facebook.AccessToken
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class AuthManager(
  val fragment: FragmentManager,
  i: AuthorBookItem,
) {

  val clientId: String = i.googleClientId

  val channelId: String = i.lineChannelId

  /**
   * Created on first use, so the fragment exists only once login has been called.
   */
  val mAuthFragment: AuthFragment by lazy { createAuthFragment(this) }

  var onResult: ((Any?) -> Unit)? = null

  var onCancel: (() -> Unit)? = null

  var onError: ((Throwable) -> Unit)? = null

  /**
   * Starts the sign-in of the site named [site] as the bind screen keys it ("facebook", "google",
   * "line", "twitter"); any other site starts nothing.
   */
  fun login(site: String) {
    when (site) {
      "facebook" -> login(AuthType.AUTH_TYPE_FACEBOOK)
      "google" -> login(AuthType.AUTH_TYPE_GOOGLE)
      "line" -> login(AuthType.AUTH_TYPE_LINE)
      "twitter" -> login(AuthType.AUTH_TYPE_TWITTER)
    }
  }

  /**
   * Any other type starts no flow, but the result observer is still re-attached below.
   */
  fun login(type: AuthType) {
    lastType = type
    val authFragment = mAuthFragment
    when (type) {
      AuthType.AUTH_TYPE_GOOGLE -> loginGoogle(authFragment)
      AuthType.AUTH_TYPE_LINE -> loginLine(authFragment)
      AuthType.AUTH_TYPE_FACEBOOK -> loginFacebook(authFragment)
      AuthType.AUTH_TYPE_TWITTER -> authFragment.loginTwitter()
      else -> {}
    }
    // Old observers are removed first so each login leaves one AuthResultObserver; otherwise
    // repeated calls would stack observers and deliver one result several times.
    val authViewModel = mAuthFragment.authViewModel
    val authCallbacks = authViewModel.authCallbacks
    val owner = mAuthFragment
    with(authCallbacks) {
      removeObservers(owner)
    }
    // LiveData replays its latest value to a new active observer, so an error posted synchronously
    // above is still delivered.
    mAuthFragment.authViewModel.authCallbacks.observe(mAuthFragment, AuthResultObserver(this))
  }

  /** The provider of the sign-in started last, for the callbacks that carry no outcome. */
  private var lastType: AuthType = AuthType.AUTH_TYPE_GOOGLE

  /** Starts the sign-in of [type], as [login]. */
  fun auth(type: AuthType) = login(type)

  /** [block] gets the provider's data (e.g. "idToken", "token") and type of each success. */
  fun onSuccess(block: (Map<String, String>, AuthType) -> Unit) {
    onResult = { result ->
      val success = result as AuthSuccess
      block(success.data, success.type)
    }
  }

  /** The same as [onSuccess], under the name the bind screen uses. */
  fun onResult(block: (Map<String, String>, AuthType) -> Unit) = onSuccess(block)

  /** [block] gets the error code and type of each failed sign-in. */
  fun onFailure(block: (Int, AuthType) -> Unit) {
    onError = { error ->
      val authError = error as? AuthError
      block(authError?.code ?: 1001, authError?.type ?: lastType)
    }
  }

  /** The same as [onFailure], under the name the bind screen uses. */
  fun onError(block: (Int, AuthType) -> Unit) = onFailure(block)

  /** [block] gets a cancelled sign-in (code 0) and its provider. */
  fun onCancel(block: (Int, AuthType) -> Unit) {
    onCancel = { block(0, lastType) }
  }

  private fun loginGoogle(fragment: AuthFragment) {
    // Without a client id no sign-in starts; error 12501 goes through authCallbacks instead.
    if (fragment.googleClientId.isNullOrEmpty()) {
      val context = fragment.requireContext()
      Toast.makeText(context, "Empty google client Id or No google auth sdk!", Toast.LENGTH_SHORT)
        .show()
      val authViewModel = fragment.authViewModel
      authViewModel.addAuthCallback(ConsumerAdapter(12501, AuthType.AUTH_TYPE_GOOGLE))
      return
    }
    // Play services older than the given version count as unavailable and lead to the update
    // dialog.
    val hasAuth =
      GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(fragment.requireContext(), 230815045) == ConnectionResult.SUCCESS
    if (!hasAuth) {
      // 需要更新 authSDK 才能使用 Google login
      val context = fragment.requireContext()
      val dialog = AlertDialog.Builder(context).apply {
        setTitle(fragment.getString(R.string.update_dialog_title))
        setMessage(fragment.getString(R.string.update_dialog_message))
        setPositiveButton(fragment.getString(R.string.update_button_positive)) { _, _ -> fragment.onUpdateConfirm() }
        setNegativeButton(fragment.getString(R.string.update_button_negative)) { _, _ -> fragment.onUpdateCancel() }
        // Dismissing the dialog by back or outside touch counts as declining the update.
        setOnCancelListener { fragment.onUpdateCancel() }
      }.create()
      dialog.show()
    } else {
      // hasAuth is always true here, so the credential path runs.
      fragment.googleLoginManager.login(hasAuth)
    }
  }

  private fun loginLine(fragment: AuthFragment) {
    if (fragment.lineChannelId.isNullOrEmpty()) {
      Toast.makeText(fragment.requireContext(), "Empty Line Channel Id", Toast.LENGTH_SHORT).show()
      val authViewModel = fragment.authViewModel
      authViewModel.addAuthCallback(ConsumerAdapter(1001, AuthType.AUTH_TYPE_LINE))
      return
    }

    val context = fragment.requireContext()
    // Safe to assert: null and empty were handled above.
    val lineSdkIssue = fragment.lineChannelId!!
    val auth =
      LineAuthenticationParams.Builder().apply {
        scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT))
      }
    val authParams = auth.build()
    val launchIntent = LineLoginApi.getLoginIntent(context, lineSdkIssue, authParams)
    // The result returns to the fragment with request code 2022.
    fragment.startActivityForResult(launchIntent, 2022)
  }

  private fun loginFacebook(fragment: AuthFragment) {
    // Log out an active session first so a fresh login is started
    val accessToken = AccessToken.getCurrentAccessToken()
    if (accessToken != null && !accessToken.isExpired) {
      LoginManager.getInstance().logOut()
    }
    // Cookies are cleared so a previous web session is not reused.
    Utility.clearFacebookCookies(fragment.requireContext())
    val loginManager = LoginManager.getInstance()
    loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
  }
}
