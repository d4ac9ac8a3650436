/*
 * Maps each compressed avatar file to its upload; bindAvatar applies this through
 * flatMapCompletable.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import io.reactivex.CompletableSource
import java.io.File

internal class UserInfoViewModelBindAvatarDisposable1(
    private val viewModel: UserInfoViewModel
) : (File) -> CompletableSource {
    // Upload errors are reported to the error subject and then swallowed.
    override fun invoke(compressFile: File): CompletableSource =
        viewModel.repository.uploadAvatar(compressFile).doFinally {
            // Runs on both success and failure, so avatarUploadSubject fires once for each upload
            // attempt.
            viewModel.avatarUploadSubject.onNext(Any())
        }.doOnError(
            Function1Consumer(0, UserInfoViewModelBindAvatarDisposable1Error(viewModel))
        ).onErrorComplete()
}
