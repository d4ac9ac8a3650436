/*
 * Forwards a bind-email check result from the view model's pipeline into its bindCheckSubject.
 */
package dmw.xsdq.app.ui.account.email

import le.MessageResult

private class CheckBindEmailCodeDisposable1(
    private val viewModel: EmailBindViewModel
) : (MessageResult) -> Unit {
    override fun invoke(result: MessageResult) =
            viewModel.bindCheckSubject.onNext(result)
}
