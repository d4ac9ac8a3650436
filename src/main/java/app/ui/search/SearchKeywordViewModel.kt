package app.ui.search

import com.elritix.data.search.SearchDataRepository

/**
 * The keyword history of the search screen: a keyword saved through it goes into the search
 * repository's history database.
 */
class SearchKeywordViewModel(val searchRepository: SearchDataRepository)
