/*
 * Fills each book's readChapterTitle from its stored detail, blocking the calling thread on each
 * lookup in turn, then returns the same list with the titles filled in.
 */
package app.ui.collect

import app.bookstore.model.Book

internal class CollectViewModelRequestListDisposable2(private val viewModel: CollectViewModel) :
    (List<Book>) -> List<Book> {
    override fun invoke(books: List<Book>): List<Book> {
        books.forEach { book ->
            book.readChapterTitle = viewModel.bookRepo.getBookDetail(book.id)
                .blockingGet()
                .extension
                .chapterTitle
        }
        return books
    }
}
