/*
 * Reports a failed forced chapter refresh the same way BookErrorHandler does. It pushes to
 * actionSubject an ErrorState built from the throwable, wrapped in a ComponentResource with a null
 * second argument.
 */
package app.ui.bookdetail.index

import com.google.common.base.l_2
import state.ComponentResource
import state.ErrorState

internal class CatalogErrorHandler(private val viewModel: CatalogViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.actionSubject.onNext(
            ComponentResource(
                ErrorState(
                    l_2.e(it, it),
                    l_2.p("desc", it)
                ),
                null
            )
        )
    }
}
