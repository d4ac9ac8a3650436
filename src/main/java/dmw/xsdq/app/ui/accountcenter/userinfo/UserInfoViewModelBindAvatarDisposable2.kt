/*
 * Forwards a stream error's message to errorSubject; an error with a null message is dropped
 * without a trace.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

internal class UserInfoViewModelBindAvatarDisposable2(
    private val viewModel: UserInfoViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.message?.let { message -> viewModel.errorSubject.onNext(message) }
    }
}
