/*
 * Forwards each filter Resource, unchanged, to the view model's filterResultSubject.
 */
package dmw.xsdq.app.ui.search

import resource.Resource
import book.model.SearchFilter

class SearchFilterBookSubscriber(private val model: SearchViewModel) : (Resource<SearchFilter>) -> Unit {
    override operator fun invoke(result: Resource<SearchFilter>) {
        model.filterResultSubject.onNext(result)
    }
}
