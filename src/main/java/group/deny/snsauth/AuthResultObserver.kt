package group.deny.snsauth

import androidx.lifecycle.Observer

/**
 * Hands each sign-in outcome to [manager]'s callbacks: a success to onResult, an error to
 * onError and a cancelled sign-in to onCancel. A callback that is not set drops its outcome.
 */
class AuthResultObserver(private val manager: AuthManager) : Observer<ActionReceiver> {
    override fun onChanged(value: ActionReceiver) {
        when (value) {
            is AuthSuccess -> manager.onResult?.invoke(value)
            is AuthError -> manager.onError?.invoke(value)
            is ConsumerAdapter -> manager.onCancel?.invoke()
        }
    }
}
