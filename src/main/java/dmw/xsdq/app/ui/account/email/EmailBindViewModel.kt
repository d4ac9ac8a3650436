/*
 * Runs the email binding, email change and password code requests over RxJava. Each request method
 * calls the auth or user repository and pushes the outcome into a subject that the screen
 * observes. Every failure becomes a code and description on errorSubject. The code-sending methods
 * share one countdown, held in disposable. startChronometer fills it, and while it is live those
 * methods skip the network and only signal codeSubject. The countdown is disposed in onCleared,
 * apart from the subscriptions registered through addDisposable.
 */
package dmw.xsdq.app.ui.account.email

import ac.ErrorHelper
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.Flowable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2
import java.util.concurrent.TimeUnit
import le.AuthResult
import le.MessageResult
import me.AuthRepository
import me.UserRepository
import pc.BaseViewModel

class EmailBindViewModel(
    userRepository: UserDataRepository,
    authRepository: AuthDataRepository
) : BaseViewModel() {

    /**
     * userRepository is read by the handler classes in this package, so it stays public and typed
     * as the interface.
     */
    val userRepository: UserRepository = userRepository
    val authRepository: AuthRepository = authRepository

    val userInfoSubject = a_2<AuthResult>()
    /**
     * Receives every failure as a MessageResult built from the code and desc that
     * ErrorHelper.parse extracts.
     */
    val errorSubject = PublishSubject.create<MessageResult>()
    val codeSubject = a_2<Any>()
    val passCodeSubject = a_2<MessageResult>()
    val bindCheckSubject = a_2<MessageResult>()
    val passCheckSubject = a_2<MessageResult>()
    val passResetSubject = a_2<Boolean>()
    val resendCodeSubject = a_2<Any>()
    /**
     * Carries the remaining seconds, 60 down to 1, pushed by CountdownTick.
     */
    val countdownSubject = PublishSubject.create<Long>()

    /**
     * Holds the running countdown; when it is null or disposed, a send method may request a new
     * code.
     */
    var disposable: LambdaSubscriber<*>? = null
    override fun onCleared() {
        super.onCleared()
        // The countdown is never passed to addDisposable, so this call is what stops its ticks.
        disposable?.dispose()
    }

    fun requestUserInfo() {
        addDisposable(userRepository.getUserInfo()
                .subscribe({ userInfo: AuthResult ->
                    userInfoSubject.onNext(userInfo)
                }, {
                    errorSubject.onNext(MessageResult(ErrorHelper.parse(it).code, ErrorHelper.parse(it).desc))
                })
        )
    }

    /**
     * actionAgain selects the success subject: true goes to resendCodeSubject, false to
     * codeSubject.
     */
    fun sendBindEmailCode(email: String,actionAgain: Boolean) {
        // While the countdown is still running no new code is requested
        if (disposable != null && !disposable!!.isDisposed) {
            // A fresh Any() is emitted so the screen still gets a codeSubject event although
            // nothing was sent.
            codeSubject.onNext(Any())
            return
        }
        // doOnError reports the failure first. onErrorComplete then swallows it, so the bare
        // subscribe() has no unhandled error to raise.
        addDisposable(authRepository.sendBindCode(email)
                .doOnSuccess { if (actionAgain) resendCodeSubject.onNext(it) else codeSubject.onNext(it) }
                .doOnError {
                    errorSubject.onNext(MessageResult(ErrorHelper.parse(it).code, ErrorHelper.parse(it).desc))
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun sendChangeEmailCode(email: String, passCode: String,actionAgain: Boolean) {
        // Same countdown guard as in sendBindEmailCode.
        if (disposable != null && !disposable!!.isDisposed) {
            codeSubject.onNext(Any())
            return
        }
        // The pipeline has the same shape as sendBindEmailCode, but the request also carries
        // passCode.
        addDisposable(authRepository.sendChangeEmailCode(email, passCode)
                .doOnSuccess { if (actionAgain) resendCodeSubject.onNext(it) else codeSubject.onNext(it) }
                .doOnError {
                    errorSubject.onNext(MessageResult(ErrorHelper.parse(it).code, ErrorHelper.parse(it).desc))
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun sendChangePassCode(email: String) {
        // Same countdown guard as in sendBindEmailCode.
        if (disposable != null && !disposable!!.isDisposed) {
            codeSubject.onNext(Any())
            return
        }
        // Unlike the email senders, a success here is always sent to resendCodeSubject, whatever
        // the call.
        addDisposable(authRepository.sendResetPassCode(email)
                .doOnError {
                    errorSubject.onNext(MessageResult(ErrorHelper.parse(it).code, ErrorHelper.parse(it).desc))
                }
                .doOnSuccess { resendCodeSubject.onNext(it) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun sendRetrievePassCode(email: String) {
        // Same countdown guard as in sendBindEmailCode.
        if (disposable != null && !disposable!!.isDisposed) {
            codeSubject.onNext(Any())
            return
        }
        // The pipeline matches sendChangePassCode; only the repository call differs.
        addDisposable(authRepository.sendRetrievePassCode(email)
                .doOnError {
                    errorSubject.onNext(MessageResult(ErrorHelper.parse(it).code, ErrorHelper.parse(it).desc))
                }
                .doOnSuccess { resendCodeSubject.onNext(it) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    // Emits the remaining seconds of a 60 second countdown
    fun startChronometer() {
        // intervalRange emits 0 through 59, the first at once and then one each second, and
        // CountdownTick turns these into 60 down to 1. The returned Disposable is cast to fit the
        // field that the send methods check.
        disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribe(CountdownTick(this)) as LambdaSubscriber<*>
    }
}
