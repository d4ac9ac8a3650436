/*
 * Runs Google and Facebook sign-in through the auth repository and publishes each outcome, tagged
 * with the provider name, on one shared subject. Observers subscribe to that subject.
 */
package dmw.xsdq.app.ui.authorization

import androidx.activity.q_2
import com.qiyukf.nimlib.d.b.h.r_2
import com.elritix.data.AuthDataRepository
import io.reactivex.subjects.PublishSubject
import jc.Resource
import jc.ResourceStatus
import me.AuthRepository
import pc.BaseViewModel

class SocialLoginViewModel(
    repository: AuthDataRepository
) : BaseViewModel(1) {
    private val repository: AuthRepository = repository

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after a result is emitted
     * never sees that result.
     */
    val loginResults = PublishSubject.create<Resource<Pair<Boolean, String>>>()


    fun doGoogleLogin(token: String) {
        // onErrorReturn comes before doOnSuccess, so its fallback value for a failure also reaches
        // loginResults.
        val disposable = repository.loginWithGoogle(token)
            .map { Resource(ResourceStatus.SUCCESS, Pair(it, "google")) }
            .onErrorReturn(r_2(2))
            .doOnSuccess(loginResults::onNext)
            .subscribe()
        addDisposable(disposable)
    }

    fun doFacebookLogin(token: String) {
        val disposable = repository.loginWithFacebook(token)
            .map { Resource(ResourceStatus.SUCCESS, Pair(it, "facebook")) }
            .onErrorReturn(q_2())
            .doOnSuccess(loginResults::onNext)
            .subscribe()
        addDisposable(disposable)
    }
}
