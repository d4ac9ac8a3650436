/*
 * Pushes every resource it receives into the view model's visibility subject.
 */
package app.ui.actcenter

import dc.ComponentResource

class ActCenterBindRequestConsumer(
    private val viewModel: ActCenterViewModel
) : (ComponentResource) -> Unit {
    override fun invoke(c: ComponentResource) {
        viewModel.visibilitySubject.onNext(c)
    }
}
