/*
 * Builds the request stage of the view model's offset stream: each offset reloads the view model's
 * id from position 0, and the offset only decides the empty case, so offset 0 with no items gives
 * First while any other offset gives SuccessResult; failures become ErrorResult.
 */
package app.ui.bookstore.storemore

import com.elritix.common.transform.resolveError
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal fun toErrorResult(it: Throwable) = ErrorResult(
    code = it.resolveError().code,
    message = it.resolveError().desc
)


internal class ObserverBookStoreMoreDisposable1(
    private val viewModel: StoreMoreViewModel
) : (Int) -> SingleSource<StoreMoreBase>, Function<Int, SingleSource<StoreMoreBase>> {
    override fun invoke(offset: Int): SingleSource<StoreMoreBase> =
        viewModel.repo.getBookStoreMore(
            viewModel.id, 0, null
        ).map(
            ObserverBookStoreMoreOffsetFilter(offset)
        ).onErrorReturn(
            ::toErrorResult
        )

    /** The same as [invoke], for switchMapSingle. */
    override fun apply(offset: Int): SingleSource<StoreMoreBase> = invoke(offset)
}
