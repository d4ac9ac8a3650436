/*
 * Drives an email sign-in and sign-up screen by passing each user action to the auth or user
 * repository and publishing the outcome on a subject per operation for the UI to observe. Each
 * repository call has the same shape: success goes to its own subject, failure becomes a
 * MessageResult on errorSubject, and the error is then swallowed. The countdown subscription is
 * the one shared state: startChronometer sets it, sendRegisterCode skips while it is live, and
 * onCleared disposes it.
 */
package dmw.xsdq.app.ui.authorization.email

import com.elritix.common.transform.resolveError
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.Flowable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2
import java.util.concurrent.TimeUnit
import le.AuthResult
import le.EmailCheckResult
import le.MessageResult
import me.AuthRepository
import me.UserRepository
import pc.BaseViewModel

class EmailLoginViewModel(
        userRepository: UserDataRepository,
        authRepository: AuthDataRepository
) : BaseViewModel() {
    private val userRepository: UserRepository = userRepository
    private val authRepository: AuthRepository = authRepository
    val userInfoSubject = a_2<AuthResult>()
    val errorSubject = PublishSubject.create<MessageResult>()
    val checkEmailSubject = a_2<EmailCheckResult>()
    val emailLoginSubject = a_2<Boolean>()
    val sendRegisterCodeSubject = a_2<MessageResult>()
    val checkRegisterCodeSubject = a_2<MessageResult>()
    val registerEmailSubject = a_2<Boolean>()
    // Remaining seconds of the resend countdown
    val chronometerSubject = PublishSubject.create<Long>()
    /**
     * Kept outside addDisposable so that sendRegisterCode can check whether the countdown is live.
     * It stays null until startChronometer first runs.
     */
    private var disposable: LambdaSubscriber<Long>? = null

    override fun onCleared() {
        super.onCleared()
        // The countdown was never passed to addDisposable, so it has to be stopped here.
        disposable?.dispose()
    }

    fun checkEmail(email: String) {
        addDisposable(authRepository.checkEmail(email)
                .doOnSuccess { checkEmailSubject.onNext(it) }
                .doOnError { errorSubject.onNext(MessageResult(it.resolveError().code, it.resolveError().desc)) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun sendRegisterCode(email: String) {
        // A countdown is still running, so no new code is requested yet
        if (disposable?.isDisposed == false) {
            return
        }
        addDisposable(authRepository.sendRegisterCode(email)
                .doOnSuccess { sendRegisterCodeSubject.onNext(it) }
                .doOnError { errorSubject.onNext(MessageResult(it.resolveError().code, it.resolveError().desc)) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun checkRegisterCode(email: String, code: String) {
        addDisposable(authRepository.checkRegisterCode(email, code)
                .doOnSuccess { checkRegisterCodeSubject.onNext(it) }
                .doOnError { errorSubject.onNext(MessageResult(it.resolveError().code, it.resolveError().desc)) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun registerEmail(email: String, password: String, code: String, rtStrategy: Int) {
        addDisposable(authRepository.registerEmail(email, password, code, rtStrategy)
                .doOnSuccess { registerEmailSubject.onNext(it) }
                .doOnError { errorSubject.onNext(MessageResult(it.resolveError().code, it.resolveError().desc)) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }


    fun emailLogin(email: String, password: String, rtStrategy: Int) {
        addDisposable(authRepository.emailLogin(email, password, rtStrategy)
                .doOnSuccess { emailLoginSubject.onNext(it) }
                .doOnError { errorSubject.onNext(MessageResult(it.resolveError().code, it.resolveError().desc)) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun requestUserInfo() {
        // Unlike the other requests, a failure here emits nothing on any subject.
        addDisposable(userRepository.getUserInfo()
                .doOnSuccess { onTokenSuccess(it) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe())
    }

    fun startChronometer() {
        // intervalRange emits 1 through 60, the first after one second and then once per second.
        // The subject therefore receives 59, 58 and so on down to 0, and then the stream
        // completes.
        disposable = Flowable.intervalRange(1, 60, 1, 1, TimeUnit.SECONDS)
                .subscribe { chronometerSubject.onNext(60 - it) } as LambdaSubscriber<Long>
    }

    private fun onTokenSuccess(res: AuthResult) = userInfoSubject.onNext(res)

}
