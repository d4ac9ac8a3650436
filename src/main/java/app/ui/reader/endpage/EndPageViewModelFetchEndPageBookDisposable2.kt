/*
 * Passes every resource produced by fetchEndPageBook on to endPageBookSubject for the screen.
 */
package app.ui.reader.endpage

import dc.ComponentResource

internal class EndPageViewModelFetchEndPageBookDisposable2(
    private val viewModel: EndPageViewModel
) : (ComponentResource) -> Unit {
    override fun invoke(p1: ComponentResource) {
        viewModel.endPageBookSubject.onNext(p1)
    }
}
