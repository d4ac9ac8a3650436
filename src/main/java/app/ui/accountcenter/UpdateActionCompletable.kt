/*
 * Maps each Int, which it ignores, to a c_2 wrapping the repository's refreshUserDiscountInfo
 * call.
 */
package app.ui.accountcenter

import io.reactivex.internal.operators.completable.d_2
import sf.c_2

internal class UpdateActionCompletable(private val viewModel: DiscountInfoViewModel) : (Int) -> c_2 {
    override fun invoke(t: Int): c_2 {
        return d_2(viewModel.repository.refreshUserDiscountInfo(), 3)
    }
}
