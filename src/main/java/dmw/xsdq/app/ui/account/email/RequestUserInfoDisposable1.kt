/*
 * Forwards a loaded AuthResult into the view model's userInfoSubject for the screen to observe.
 */
package dmw.xsdq.app.ui.account.email

import le.AuthResult

private class RequestUserInfoDisposable1(
    private val viewModel: EmailBindViewModel
) : (AuthResult) -> Unit {
    override fun invoke(userInfo: AuthResult) =
            viewModel.userInfoSubject.onNext(userInfo)
}
