/*
 * Maps a book to its chapter list from the repository, forcing a fresh fetch when the counts
 * differ. It also reports success to chapterSubject and failure to actionSubject as side effects.
 */
package app.ui.bookdetail.index

import io.reactivex.Single
import app.bookstore.model.BookItem
import app.bookstore.model.ChapterInfo

internal class BookChapterMapper(private val viewModel: CatalogViewModel) : Function1<BookItem, Single<List<ChapterInfo>>> {
    override fun invoke(it: BookItem): Single<List<ChapterInfo>> {
        // Example: chapterCount 120 and lastChapterCount 118 give force = true, while equal counts
        // pass false. doOnError only observes, so the error still reaches the subscriber.
        val force = it.chapterCount != it.lastChapterCount
        return viewModel.bookRepository.getChapters(viewModel.bookId, force)
            .doOnSuccess(CatalogFunctionConsumer(0, ChapterListForwarder(viewModel)))
            .doOnError(CatalogFunctionConsumer(1, BookErrorHandler(viewModel)))
    }
}
