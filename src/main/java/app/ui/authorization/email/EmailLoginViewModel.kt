package app.ui.authorization.email

import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class EmailLoginViewModel(
    val userRepository: UserDataRepository,
    val repository: AuthDataRepository
) : DisposableOwner(1) {

    val registerCodeSubject = PublishSubject.create<String>()
    /**
     * Behavior subjects replay their last error message to late subscribers; the publish ones do
     * not.
     */
    val registerCodeErrorSubject = BehaviorSubject.create<String>()
    val emailSubject = PublishSubject.create<String>()
    val passwordSubject = PublishSubject.create<String>()
    val sendCodeSubject = PublishSubject.create<Boolean>()
    val sendCodeErrorSubject = PublishSubject.create<String>()
    val verifyCodeSubject = PublishSubject.create<Boolean>()
    val verifyCodeErrorSubject = BehaviorSubject.create<String>()

    /**
     * Held outside the composite, so dispose clears it separately; while null, sendRegisterCode
     * never skips.
     */
    var disposable: LambdaSubscriber<*>? = null

    fun sendRegisterCode(email: String) {
        // Skip while an earlier request is still running
        if (disposable?.isDisposed != null && disposable?.isDisposed != true) return
        // Errors go out through sendCodeErrorSubject, then onErrorComplete drops them so the
        // stream ends quietly.
        addDisposable(repository.sendNoLoginCode(email, "register")
            .doOnSuccess(FunctionAdapter(16) { sendCodeSubject.onNext(true) })
            .doOnError(FunctionAdapter(19) { error ->
                sendCodeErrorSubject.onNext((error as Throwable).message.orEmpty())
            })
            .ignoreElement().onErrorComplete().subscribe())
    }

    override fun dispose() {
        disposables.clear()
        disposable?.dispose()
    }
}
