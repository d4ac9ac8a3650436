package app.ui.accountcenter

import model.DiscountInfo
import sf.c_2

/**
 * The request step of [DiscountInfoViewModel.observeActions]: forwards each discount info of the
 * repository unchanged to the view model's requestSubject (read as discountInfoSubject).
 */
class `DiscountInfoViewModel$requestAction$disposable$1`(
    private val viewModel: DiscountInfoViewModel
) : (DiscountInfo) -> Unit {
    override fun invoke(info: DiscountInfo) {
        viewModel.discountInfoSubject.onNext(info)
    }
}

/**
 * The update gate of [DiscountInfoViewModel.observeActions], the shared [UpdateActionFilter]:
 * an update passes only while a user is signed in.
 */
object `DiscountInfoViewModel$updateAction$disposable$1` : (Int) -> Boolean by UpdateActionFilter

/**
 * The refresh step of [DiscountInfoViewModel.observeActions], as [UpdateActionCompletable]: each
 * update that passes the gate refreshes the user's discount info.
 */
class `DiscountInfoViewModel$updateAction$disposable$2`(
    viewModel: DiscountInfoViewModel
) : (Int) -> c_2 by UpdateActionCompletable(viewModel)
