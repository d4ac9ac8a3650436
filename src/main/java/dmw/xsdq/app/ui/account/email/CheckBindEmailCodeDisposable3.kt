/*
 * Ignores the check result and starts a fresh getUserInfo request; its signature matches a Single
 * flatMap mapper.
 */
package dmw.xsdq.app.ui.account.email

import io.reactivex.SingleSource
import le.AuthResult
import le.MessageResult

private class CheckBindEmailCodeDisposable3(
    private val viewModel: EmailBindViewModel
) : (MessageResult) -> SingleSource<out AuthResult> {
    override fun invoke(it: MessageResult) =
            viewModel.userRepository.getUserInfo()
}
