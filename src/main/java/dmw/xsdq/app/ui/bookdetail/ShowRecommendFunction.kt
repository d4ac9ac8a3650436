/*
 * Appends a recommendation block to the detail list: the books as BookDetailGridEntity items under
 * a title entity taken from recommendBooks.title.
 */
package dmw.xsdq.app.ui.bookdetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bookstore.model.RecommendBooks

internal class ShowRecommendFunction(private val activity: BookDetailActivity) :
    (RecommendBooks) -> Unit {
    override fun invoke(recommendBooks: RecommendBooks) {
        with(activity) {
            val bookList: List<BookDetailGridEntity> =
                recommendBooks.books.map { item -> BookDetailGridEntity().apply { book = item } }
            // The check runs on the books themselves. Empty books add no title, while n books add
            // n+1 items in one call.
            if (recommendBooks.books.isNotEmpty()) {
                val first = mutableListOf<MultiItemEntity>(BookDetailTitleEntity(recommendBooks.title))
                first.addAll(bookList)
                mAdapter.addData(first)
            }
        }
    }
}
