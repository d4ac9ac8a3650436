/*
 * Publishes a name search's results, paired with the searched name, without duplicate names or the
 * exact name itself.
 */
package dmw.xsdq.app.ui.search

import book.model.SearchBook

class SearchBookByNameCollector(private val model: SearchViewModel, private val bookName: String) : (List<SearchBook>) -> Unit {
    override operator fun invoke(list: List<SearchBook>) {
        model.bookNameResultSubject.onNext(
            Pair(
                bookName,
                list.distinctBy { it.name }.filter { it.name != bookName })
        )
    }
}
