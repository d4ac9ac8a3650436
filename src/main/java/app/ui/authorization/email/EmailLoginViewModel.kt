package app.ui.authorization.email

import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.UserInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import resource.ErrorState
import java.util.concurrent.TimeUnit

class EmailLoginViewModel(
    val userRepository: UserDataRepository,
    val repository: AuthDataRepository
) : DisposableOwner(1) {

    val registerCodeSubject = BehaviorSubject.create<UserInfo>()
    /**
     * Behavior subjects replay their last error message to late subscribers; the publish ones do
     * not.
     */
    val registerCodeErrorSubject = BehaviorSubject.create<ErrorState>()
    val emailSubject = PublishSubject.create<EmailCheckResult>()
    val passwordSubject = PublishSubject.create<Boolean>()
    val sendCodeSubject = PublishSubject.create<Boolean>()
    val sendCodeErrorSubject = PublishSubject.create<String>()
    val verifyCodeSubject = PublishSubject.create<Boolean>()
    val verifyCodeErrorSubject = BehaviorSubject.create<Long>()

    /** Told each time a code was sent again, so the code step can take input again. */
    val resendCodeSubject = PublishSubject.create<Boolean>()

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
        disposable = repository.sendNoLoginCode(email, "register")
            .doOnSuccess(FunctionAdapter(16) { resendCodeSubject.onNext(true) })
            .doOnError(FunctionAdapter(19) { error ->
                sendCodeErrorSubject.onNext((error as Throwable).message.orEmpty())
            })
            .ignoreElement().onErrorComplete().toFlowable<Any>()
            .subscribeWith(LambdaSubscriber<Any>({ }, { }, { }, { it.request(Long.MAX_VALUE) }))
    }

    /** The countdown of the code resend, kept apart so a new send restarts it. */
    private var chronometer: Disposable? = null

    /** Puts the signed-in user, when there is one, on [registerCodeSubject]. */
    fun requestUserInfo() {
        repository.dataManager.userInfo?.let { registerCodeSubject.onNext(it) }
    }

    /** Tells [emailSubject] whether [email] belongs to an account; errors go to [registerCodeErrorSubject]. */
    fun checkEmail(email: String) {
        addDisposable(repository.checkEmail(email)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { exist -> emailSubject.onNext(EmailCheckResult(email, exist)) },
                { error -> registerCodeErrorSubject.onNext(ErrorState(error)) }
            ))
    }

    /** Signs in with [email] and [pass]; [passwordSubject] gets false (a sign-in, not a sign-up). */
    fun emailLogin(email: String, pass: String) {
        addDisposable(repository.emailLogin(email, pass)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    requestUserInfo()
                    passwordSubject.onNext(false)
                },
                { error -> registerCodeErrorSubject.onNext(ErrorState(error)) }
            ))
    }

    /** Checks the sign-up [code] sent to [email]; [verifyCodeSubject] gets true when it holds. */
    fun checkRegisterCode(email: String, code: String) {
        addDisposable(repository.checkEmailCodeNoLogin(email, "register", code)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { verifyCodeSubject.onNext(true) },
                { error -> registerCodeErrorSubject.onNext(ErrorState(error)) }
            ))
    }

    /** Opens the account of [email] with [pass] and [nick]; [sendCodeSubject] tells the outcome. */
    fun registerEmail(email: String, pass: String, nick: String) {
        addDisposable(repository.registerEmail(email, pass, nick)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    requestUserInfo()
                    sendCodeSubject.onNext(true)
                },
                { error -> registerCodeErrorSubject.onNext(ErrorState(error)) }
            ))
    }

    /** Counts the 60 seconds until a code may be sent again down to 0 on [verifyCodeErrorSubject]. */
    fun startChronometer() {
        chronometer?.dispose()
        chronometer = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { 60 - it }
            .subscribe { verifyCodeErrorSubject.onNext(it) }
    }

    override fun dispose() {
        disposables.clear()
        disposable?.dispose()
        chronometer?.dispose()
    }
}
