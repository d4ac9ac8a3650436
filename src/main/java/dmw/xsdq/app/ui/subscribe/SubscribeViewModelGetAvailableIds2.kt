/*
 * Forwards each list of available chapter ids into availableIdsSubject, where the observer-count
 * function reads the latest one.
 */
package dmw.xsdq.app.ui.subscribe

// Lambda from SubscribeViewModel.getAvailableIds
internal class SubscribeViewModelGetAvailableIds2(
    private val viewModel: SubscribeViewModel,
) : Function1<List<Int>, Unit> {
    override fun invoke(ids: List<Int>) {
                viewModel.availableIdsSubject.onNext(ids)
    }
}
