/*
 * Feeds the chapter list fetched by BookChapterMapper into chapterSubject for the screen's
 * downstream consumers.
 */
package app.ui.bookdetail.index

import app.bookstore.model.ChapterInfo

internal class ChapterListForwarder(private val viewModel: CatalogViewModel) : Function1<List<ChapterInfo>, Unit> {
    override fun invoke(it: List<ChapterInfo>) {
        viewModel.chapterSubject.onNext(it)
    }
}
