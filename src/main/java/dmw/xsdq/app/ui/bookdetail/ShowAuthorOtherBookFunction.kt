/*
 * Appends the author's other books to the detail list. Each SearchBook is wrapped as a
 * BookDetailBookEntity under one title entity.
 */
package dmw.xsdq.app.ui.bookdetail

import book.model.SearchBook
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.R

internal class ShowAuthorOtherBookFunction(private val activity: BookDetailActivity) :
    (List<SearchBook>) -> Unit {
    override fun invoke(result: List<SearchBook>) {
        val bookList = result.map { item -> BookDetailBookEntity().apply { book = item } }
        // An empty result adds nothing, not even the title. Two books append three items in a
        // single addData call.
        if (bookList.isNotEmpty()) {
            val first =
                mutableListOf<MultiItemEntity>(BookDetailTitleEntity(activity.getString(R.string.detail_author_other_book)))
            first.addAll(bookList)
            activity.mAdapter.addData(first)
        }
    }
}
