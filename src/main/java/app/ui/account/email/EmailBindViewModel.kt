package app.ui.account.email

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f
import io.reactivex.Flowable
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

/**
 * Sends email verification codes for binding, changing email and password recovery. Results come
 * back only through the subjects below.
 */
class EmailBindViewModel(
    val userRepository: UserDataRepository,
    val repository: AuthDataRepository
) : DisposableOwner(1) {

    /**
     * While this holds a subscription that is not disposed, every send method only emits on
     * loadingState and starts no request.
     */
    var disposable: LambdaSubscriber<*>? = null

    val bindCodeState: c_2<Boolean> = l_2.l("create(...)") as c_2<Boolean>
    val toastEvent: f<String> = RxHelper.createSubject("create(...)") as f<String>
    val loadingState: c_2<Any> = l_2.l("create(...)")

    val passCodeSent: c_2<Any> = l_2.l("create(...)")

    val emailCodeSent: c_2<Any> = l_2.l("create(...)")
    val passChanged: c_2<Any> = l_2.l("create(...)")
    val bindSuccess: c_2<Any> = l_2.l("create(...)")
    val resetSuccess: c_2<Any> = l_2.l("create(...)")

    val errorEvent: f<Throwable> = RxHelper.createSubject("create(...)") as f<Throwable>

    /** The pass code answered for the user's current password (the change-email flow). */
    val passVerified: f<String> = f()

    /** An emailed code was accepted; carries the code. */
    val codeChecked: f<String> = f()

    /** Seconds left before a code may be sent again; 0 when the wait is over. */
    val countdown: f<Long> = f()

    /**
     * The base class releases its own subscriptions first, and then the one held here.
     */
    override fun dispose() {
        super.dispose()
        disposable?.dispose()
    }

    /**
     * On success, resend is passed through to bindCodeState so observers can tell a first send
     * from a repeat.
     */
    fun sendBindEmailCode(email: String, resend: Boolean) {
        // While a running request is held, only report that one is in progress
        if (disposable == null || disposable!!.isDisposed) {
            val request = d_2(
                d_2(
                    repository.sendEmailCode(email, "bind", null),
                    EmailCallbackAdapter(10) { _: Any? -> bindCodeState.onNext(resend) },
                    1
                ),
                EmailCallbackAdapter(11) { error: Throwable -> errorEvent.onNext(error) },
                0
            )
            // The subscription is held by the base class and released with it
            addDisposable(
                io.reactivex.internal.operators.completable.d_2(
                    io.reactivex.internal.operators.completable.d_2(request, 2),
                    3
                ).f()
            )
        } else {
            // The emitted object carries no data. Only the emission itself signals that a request
            // is still in progress.
            loadingState.onNext(Any())
        }
    }

    /**
     * passCode is sent along with the "reset_email" purpose. Success reports on bindCodeState, the
     * same as binding, not on emailCodeSent.
     */
    fun sendChangeEmailCode(email: String, passCode: String, resend: Boolean) {
        if (disposable == null || disposable!!.isDisposed) {
            val request = d_2(
                d_2(
                    repository.sendEmailCode(email, "reset_email", passCode),
                    EmailCallbackAdapter(16) { _: Any? -> bindCodeState.onNext(resend) },
                    1
                ),
                EmailCallbackAdapter(17) { error: Throwable -> errorEvent.onNext(error) },
                0
            )
            addDisposable(
                io.reactivex.internal.operators.completable.d_2(
                    io.reactivex.internal.operators.completable.d_2(request, 2),
                    3
                ).f()
            )
        } else {
            loadingState.onNext(Any())
        }
    }

    /**
     * Uses requestEmailCode instead of sendEmailCode. Success emits Unit on passCodeSent.
     */
    fun sendRetrievePassCode(email: String) {
        if (disposable == null || disposable!!.isDisposed) {
            val request = d_2(
                d_2(
                    repository.requestEmailCode(email, "retrieve_pass"),
                    EmailCallbackAdapter(4) { error: Throwable -> errorEvent.onNext(error) },
                    0
                ),
                EmailCallbackAdapter(5) { _: Any? -> passCodeSent.onNext(Unit) },
                1
            )
            addDisposable(
                io.reactivex.internal.operators.completable.d_2(
                    io.reactivex.internal.operators.completable.d_2(request, 2),
                    3
                ).f()
            )
        } else {
            loadingState.onNext(Any())
        }
    }

    /**
     * Shares passCodeSent with sendRetrievePassCode, so one observer handles both kinds of code.
     */
    fun sendChangePassCode(email: String) {
        if (disposable == null || disposable!!.isDisposed) {
            val request = d_2(
                d_2(
                    repository.sendEmailCode(email, "reset_pass", null),
                    EmailCallbackAdapter(12) { error: Throwable -> errorEvent.onNext(error) },
                    0
                ),
                EmailCallbackAdapter(13) { _: Any? -> passCodeSent.onNext(Unit) },
                1
            )
            addDisposable(
                io.reactivex.internal.operators.completable.d_2(
                    io.reactivex.internal.operators.completable.d_2(request, 2),
                    3
                ).f()
            )
        } else {
            loadingState.onNext(Any())
        }
    }

    /** Same as [sendRetrievePassCode]: the resend of the forgotten-password code. */
    fun sendForgetPassCode(email: String) = sendRetrievePassCode(email)

    /** Checks the user's current [password]; its pass code goes to [passVerified]. */
    fun getPassCode(password: String) {
        addDisposable(
            repository.requestPassCode(password)
                .subscribeOn(AppSchedulers.background)
                .observeOn(AppSchedulers.mainThread())
                .subscribe({ passVerified.onNext(it) }, { errorEvent.onNext(it) })
        )
    }

    /** Checks the code sent to [email] for binding it. */
    fun checkBindEmailCode(email: String, code: String) =
        checkCode(repository.checkEmailCodeLogin(email, "bind", code), code)

    /** Checks the code sent to the new address [email]; accepting it changes the email. */
    fun checkChangeEmailCode(email: String, code: String) =
        checkCode(repository.checkEmailCodeLogin(email, "reset_email", code), code)

    /** Checks the code sent to [email] for changing the password. */
    fun checkChangePassCode(email: String, code: String) =
        checkCode(repository.checkEmailCodeLogin(email, "reset_pass", code), code)

    /** Checks the code sent to [email] for a forgotten password (no sign-in needed). */
    fun checkRetrievePassCode(email: String, code: String) =
        checkCode(repository.checkEmailCodeNoLogin(email, "retrieve_pass", code), code)

    private fun checkCode(request: io.reactivex.Single<Unit>, code: String) {
        addDisposable(
            request
                .subscribeOn(AppSchedulers.background)
                .observeOn(AppSchedulers.mainThread())
                .subscribe({ codeChecked.onNext(code) }, { errorEvent.onNext(it) })
        )
    }

    /** Sets the password [pass] of the newly bound [email], with its checked [code]. */
    fun setEmailPass(email: String, code: String, pass: String) =
        changePass(email, code, pass, "bind", bindSuccess)

    /** Sets a new password [pass] for [email] after a forgotten password. */
    fun retrieveEmailPass(email: String, code: String, pass: String) =
        changePass(email, code, pass, "retrieve_pass", resetSuccess)

    /** Changes the password of [email] to [pass]. */
    fun resetEmailPass(email: String, code: String, pass: String) =
        changePass(email, code, pass, "reset_pass", passChanged)

    private fun changePass(email: String, code: String, pass: String, type: String, done: c_2<Any>) {
        addDisposable(
            repository.changePass(email, code, pass, type)
                .subscribeOn(AppSchedulers.background)
                .observeOn(AppSchedulers.mainThread())
                .subscribe({ done.onNext(Unit) }, { errorEvent.onNext(it) })
        )
    }

    /**
     * Counts [seconds] down on [countdown], one a second; while it runs, the send methods only
     * report on [loadingState].
     */
    fun startChronometer(seconds: Long) {
        disposable?.dispose()
        disposable = Flowable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
            .observeOn(AppSchedulers.mainThread())
            .subscribe { countdown.onNext(seconds - it) } as LambdaSubscriber<*>
    }
}
