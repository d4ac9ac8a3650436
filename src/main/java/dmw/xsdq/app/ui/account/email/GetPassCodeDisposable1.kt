/*
 * Forwards a password code result from the view model's pipeline into its passCodeSubject.
 */
package dmw.xsdq.app.ui.account.email

import le.MessageResult

private class GetPassCodeDisposable1(
    private val viewModel: EmailBindViewModel
) : (MessageResult) -> Unit {
    override fun invoke(result: MessageResult) =
            viewModel.passCodeSubject.onNext(result)
}
