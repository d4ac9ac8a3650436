/*
 * Forwards each received user result to the view model's userInfoSubject, as requestUserInfo does
 * inline.
 */
package dmw.xsdq.app.ui.payment.premium

import le.AuthResult

internal class RequestUserInfoDisposable1(private val viewModel: PremiumViewModel) : Function1<AuthResult, Unit> {
  @Override
  public override operator fun invoke(it: AuthResult) {
    viewModel.userInfoSubject.onNext(it)
  }
}
