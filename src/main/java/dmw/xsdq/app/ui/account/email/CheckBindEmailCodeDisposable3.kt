package dmw.xsdq.app.ui.account.email

import le.AuthResult
import le.MessageResult
import sf.w_2

/**
 * Ignores the check result and reloads user info from the repository.
 */
private class CheckBindEmailCodeDisposable3(
    private val viewModel: EmailBindViewModel
) : (MessageResult) -> w_2<out AuthResult> {
    override fun invoke(it: MessageResult) =
            viewModel.userRepository.getUserInfo()
}
