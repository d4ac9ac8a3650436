package app.ui.reader.endpage

import dc.ComponentResource
import dc.ErrorState
import g7.mapError
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import app.bookstore.model.EndPageBook

internal class EndPageViewModelFetchEndPageBookDisposable1(
    private val viewModel: EndPageViewModel
) : (Int) -> SingleSource<ComponentResource> {
    /**
     * Requests end-page books for this book, using the emitted value and null for both optional
     * arguments.
     */
    override fun invoke(it: Int): SingleSource<ComponentResource> {
        val books = viewModel.recommendRepository
            .getEndPageBooks(viewModel.bookId, it, null, null)
            // The server answers with a list; the end page takes one book per request, the one at
            // the requested index (round the list), and an empty answer as a book without
            // chapters (the empty page). Example: 3 books and index 4 give the second.
            .map { page -> if (page.isEmpty()) EndPageBook() else page[it % page.size] }
        val resources = io.reactivex.internal.operators.single.e_2(
            books,
            EndPageFunction(EndPageViewModelFetchEndPageBookDisposable11),
            2
        )
        // A failed request is turned into a value here instead of an error, so the readySubject
        // chain keeps running.
        return SingleOnErrorReturn(resources, EndPageErrorHandler(), null) as SingleSource<ComponentResource>
    }

    companion object {
        // Turns a failed request into an error resource without data.
        @JvmStatic
        fun toErrorResource(e: Throwable): ComponentResource {
            // Only the mapped code and description are kept; the error resource carries no data.
            val error = e.mapError()
            return ComponentResource(ErrorState(error.code, error.desc), null)
        }
    }
}
