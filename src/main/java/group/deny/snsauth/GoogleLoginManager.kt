/*
 * Runs Google sign-in for a lifecycle owner and reports every outcome through one listener
 * callback, onGoogleAuth. onCreate must run first: it builds the sign-in client and the credential
 * request from the server client id, and it saves the owner's coroutine scope. login then either
 * launches loginFlow in that scope or gives the listener a sign-in intent.
 * handleCredentialResponse turns a credential response into an AuthSuccess or an AuthError, always
 * with a null intent. onDestroy clears the listener.
 */
package group.deny.snsauth

import android.content.Context
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.launch

class GoogleLoginManager(
  private val context: Context,
  private val serverClientId: String?,
) : DefaultLifecycleObserver {
  private lateinit var mGoogleSignInClient: GoogleSignInClient
  var credentialRequest: GetCredentialRequest? = null
  var listener: SnsAuthCallback? = null
  /**
   * Set in onCreate just after the client, so it is ready on the auto path, which runs only past
   * the initialized check in login.
   */
  private lateinit var scope: LifecycleCoroutineScope

  override fun onCreate(owner: LifecycleOwner) {
    val signInOptions =
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestScopes(Scope("email"))
        .requestIdToken(serverClientId ?: "")
        .build()
    mGoogleSignInClient = GoogleSignIn.getClient(context, signInOptions)

    scope = owner.lifecycleScope
    val idOption = GetSignInWithGoogleOption.Builder(serverClientId ?: "").build()

    credentialRequest = GetCredentialRequest(listOf(idOption))
  }

  fun login(auto: Boolean) {
    // Before onCreate has run, login returns silently and the listener hears nothing.
    if (!::mGoogleSignInClient.isInitialized) return
    if (auto) {
      scope.launch { loginFlow(this@GoogleLoginManager) }
    } else {
      val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
      if (account != null) {
        // The intent is handed over only after sign-out completes, whether it succeeded or failed.
        mGoogleSignInClient.signOut().addOnCompleteListener {
          listener?.onGoogleAuth(mGoogleSignInClient.signInIntent, null)
        }
      } else {
        val signInIntent = mGoogleSignInClient.signInIntent
        listener?.onGoogleAuth(signInIntent, null)
      }
    }
  }

  companion object {
    fun handleCredentialResponse(
      manager: GoogleLoginManager,
      response: GetCredentialResponse,
    ) {
      // Only a CustomCredential of the Google ID token type whose data parses yields success, with
      // the token under "idToken". Every other case gives code 1001.
      when (val credential = response.credential) {
        is CustomCredential -> {
          if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            try {
              val googleIdTokenCredential =
                GoogleIdTokenCredential.createFrom(credential.data)
              val idToken = googleIdTokenCredential.idToken
              manager.listener?.onGoogleAuth(
                null,
                AuthSuccess(
                  mapOf("idToken" to idToken),
                  AuthType.AUTH_TYPE_GOOGLE,
                ),
              )
            } catch (e: GoogleIdTokenParsingException) {
              manager.listener?.onGoogleAuth(null, AuthError(1001, AuthType.AUTH_TYPE_GOOGLE))
            }
          } else {
            manager.listener?.onGoogleAuth(null, AuthError(1001, AuthType.AUTH_TYPE_GOOGLE))
          }
        }
        else -> {
          manager.listener?.onGoogleAuth(null, AuthError(1001, AuthType.AUTH_TYPE_GOOGLE))
        }
      }
    }
  }

  /** The context the sign-in runs in, for the credential request of [loginFlow]. */
  fun requireContext(): Context = context

  override fun onDestroy(owner: LifecycleOwner) {
    // Later results, such as a sign-out finishing or a flow completing, reach no listener once it
    // is null.
    this.listener = null
  }
}
