/*
 * Wraps a search filter, unchanged, in a Resource whose status is always Success.
 */
package dmw.xsdq.app.ui.search

import resource.Resource
import resource.ResourceStatus
import book.model.SearchFilter

class SearchFilterBookMapper : (SearchFilter) -> Resource<SearchFilter> {
     override fun invoke(it: SearchFilter): Resource<SearchFilter> {
        return Resource(ResourceStatus.Success, it)
    }
}
