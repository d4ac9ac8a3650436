/*
 * Builds the Completable that saves a new nickname through the view model's repository. The
 * outcome is reported on messageSubject, with a SuccessState or a mapped ErrorState.
 */
package app.ui.accountcenter.nickname

import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState
import com.elritix.common.transform.RxHelper
import errors.ExceptionMapper
import io.reactivex.Completable as c_2

class UpdateNickFunction(private val viewModel: NickViewModel) :
    (String) -> c_2 {
    override fun invoke(name: String): c_2 {
        return viewModel.repository.updateUserNick(name)
            .compose(RxHelper.resolveCompletable())
            .doOnComplete {
                viewModel.messageSubject.onNext(
                    ComponentResource(SuccessState, Any())
                )
            }
            .doOnError{ t: Throwable ->
                val e2 = ExceptionMapper.transform(t)
                // The error is reported here, then onErrorComplete swallows it, so the returned
                // Completable never signals an error.
                viewModel.messageSubject.onNext(
                    ComponentResource(ErrorState(e2.code, e2.desc), null)
                )
            }
            .onErrorComplete()
    }
}
