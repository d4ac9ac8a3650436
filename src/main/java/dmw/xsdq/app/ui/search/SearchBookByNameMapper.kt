/*
 * Returns a page's items, or an empty list when total is zero or nextPage is negative; a null
 * nextPage counts as 0.
 */
package dmw.xsdq.app.ui.search

import domain.PageResult
import book.model.SearchBook

class SearchBookByNameMapper : (PageResult<SearchBook>) -> List<SearchBook> {
     override fun invoke(it: PageResult<SearchBook>): List<SearchBook> {
        return if (it.total == 0) emptyList()
        else if ((it.nextPage ?: 0) < 0) {
            emptyList()
        } else it.items
    }
}
