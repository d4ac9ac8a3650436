/*
 * Runs social sign-ins through the auth repository and pushes each outcome into tokenSubject.
 * Every login method builds the same chain: it takes the repository result, passes it through a
 * ComponentResource-building adapter, then a ResultMapper, and then an adapter that forwards
 * values to tokenSubject. The resulting subscription goes to addDisposable. WeChatLoginReceiver
 * builds this chain itself, using this class's repository and subject.
 */
package app.ui.authorization

import com.elritix.common.transform.RxHelper
import com.elritix.data.AuthDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import resource.ComponentResource

class SocialLoginViewModel(val repository: AuthDataRepository) : DisposableOwner(0) {

    /**
     * Every login method here and WeChatLoginReceiver push into this one subject, so subscribers
     * see each provider's result in one stream.
     */
    val tokenSubject = RxHelper.createSubject("create(...)")

    fun doGoogleLogin(idToken: String, isProduct: Boolean) {
        val login = repository.loginWithGoogle(0, idToken, isProduct)
        val mapped = e_2(login, Function1Adapter(0) { ComponentResource(it) }, 2)
        // Login errors are turned into a result instead of breaking the stream
        val recovered = i_2(mapped, ResultMapper(7), null)
        // The !! makes a null result throw inside the consumer instead of reaching tokenSubject.
        addDisposable(
            d_2(recovered, Function1Adapter(2) { tokenSubject.onNext(it!!) }, 1).f()
        )
    }
    fun doFacebookLogin(accessToken: String) {
        val login = repository.loginWithFacebook(0, accessToken)
        val mapped = e_2(login, Function1Adapter(5) { ComponentResource(it) }, 2)
        val recovered = i_2(mapped, ResultMapper(9), null)
        addDisposable(
            d_2(recovered, Function1Adapter(6) { tokenSubject.onNext(it!!) }, 1).f()
        )
    }

    /** Signs in with a LINE access token (a new account is made for an unknown one). */
    fun doLineLogin(accessToken: String) {
        // LINE passes 1 and 0 before the token, while Google, Facebook and WeChat pass a single
        // leading 0.
        val login = repository.loginWithLine(1, 0, accessToken)
        val mapped = e_2(login, Function1Adapter(5) { ComponentResource(it) }, 2)
        val recovered = i_2(mapped, ResultMapper(9), null)
        addDisposable(
            d_2(recovered, Function1Adapter(6) { tokenSubject.onNext(it!!) }, 1).f()
        )
    }
}
