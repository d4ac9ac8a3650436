/*
 * Passes each authentication result straight on to the view model's user-info subject.
 */
package dmw.xsdq.app.ui.welfare

import le.AuthResult

class UserInfoSink(private val viewModel: WelfareViewModel2) : (AuthResult) -> Unit {
    override fun invoke(authResult: AuthResult) {
        viewModel.userInfoSubject.onNext(authResult)
    }
}
