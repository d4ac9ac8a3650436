/*
 * Reports a failed change-password code check on errorSubject, packing the code and description
 * from ErrorHelper.parse into a MessageResult.
 */
package dmw.xsdq.app.ui.account.email

import ac.ErrorHelper
import le.MessageResult

private class CheckChangePassCodeDisposable2(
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
