/*
 * Reports an avatar upload failure by pushing the desc that ImageMapper resolves for the error
 * onto errorSubject.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import errors.ImageMapper

internal class UserInfoViewModelBindAvatarDisposable1Error(
    private val viewModel: UserInfoViewModel
) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.errorSubject.onNext(ImageMapper.resolveError(ex).desc)
    }
}
