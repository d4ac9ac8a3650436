/*
 * Fetches the ids of cached chapters for the current book and emits them as a set of strings. Each
 * set is also copied to commentSubject, and a failed fetch is replaced by a single empty set.
 */
package app.ui.bookdetail.index

import io.reactivex.Flowable
import app.bookstore.model.ChapterInfo

internal class ChapterUnlockMapper(private val viewModel: CatalogViewModel) : Function1<List<ChapterInfo>, Flowable<Set<String>>> {
    override fun invoke(it: List<ChapterInfo>): Flowable<Set<String>> {
        // The incoming chapter list is ignored; only bookId decides what is fetched.
        return viewModel.bookRepository.getCachedChapterIds(viewModel.bookId)
            // The adapter marks cached chapters by their ids as strings.
            .map { ids -> ids.map { it.toString() }.toSet() }
            .doOnNext(CatalogFunctionConsumer(2, CommentSetForwarder(viewModel)))
            .onErrorReturnItem(emptySet())
    }
}
