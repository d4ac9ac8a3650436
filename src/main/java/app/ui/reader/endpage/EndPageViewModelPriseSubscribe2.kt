/*
 * Turns a prise failure into its mapped description and pushes it to toastSubject.
 */
package app.ui.reader.endpage

import g7.mapError

internal class EndPageViewModelPriseSubscribe2(
    private val viewModel: EndPageViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.toastSubject.onNext(e.mapError().desc)
    }
}
