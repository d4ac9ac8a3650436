package com.elritix.data.search

import book.model.SearchFilter
import com.elritix.data.search.network.model.SearchFilterModel

/**
 * The search page's filters as the filter layout shows them.
 */
object SearchFilterMapper : (SearchFilterModel) -> SearchFilter {
    override fun invoke(model: SearchFilterModel): SearchFilter = model.toSearchFilter()
}
