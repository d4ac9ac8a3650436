/*
 * Forwards a change-password code check result from the view model's pipeline into its
 * passCheckSubject.
 */
package dmw.xsdq.app.ui.account.email

import le.MessageResult

private class CheckChangePassCodeDisposable1(
    private val viewModel: EmailBindViewModel
) : (MessageResult) -> Unit {
    override fun invoke(result: MessageResult) =
            viewModel.passCheckSubject.onNext(result)
}
