/*
 * Reports a failed change-email check on errorSubject as a MessageResult holding the code and
 * description from ErrorHelper.parse.
 */
package dmw.xsdq.app.ui.account.email

import ac.ErrorHelper
import le.MessageResult

private class CheckChangeEmailCodeDisposable2(
    private val viewModel: EmailBindViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) =
            viewModel.errorSubject.onNext(
        MessageResult(
                ErrorHelper.parse(e).code,
                ErrorHelper.parse(e).desc
        )
    )
}
