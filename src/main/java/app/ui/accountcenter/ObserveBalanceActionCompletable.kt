/*
 * Maps each Int, which it ignores, to a c_2 built from the view model's updateUserBalance call.
 */
package app.ui.accountcenter

import io.reactivex.internal.operators.completable.d_2
import sf.c_2

internal class ObserveBalanceActionCompletable(private val viewModel: AccountCenterViewModel) : (Int) -> c_2 {
    override fun invoke(t: Int): c_2 {
        return d_2(viewModel.repository.updateUserBalance(), 3)
    }
}
