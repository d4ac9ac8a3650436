/*
 * Holds the latest sign-in callback in LiveData so the auth fragment's observer receives it.
 */
package group.deny.snsauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel : ViewModel() {

  val authCallbacks = MutableLiveData<ActionReceiver>()

  fun addAuthCallback(authCallback: ActionReceiver) {
    authCallbacks.setValue(authCallback)
  }
}
