/*
 * Pushes a forcibly reloaded chapter list into chapterSubject, the same target that
 * ChapterListForwarder uses.
 */
package app.ui.bookdetail.index

import app.bookstore.model.ChapterInfo

internal class CatalogListForwarder(private val viewModel: CatalogViewModel) : Function1<List<ChapterInfo>, Unit> {
    override fun invoke(it: List<ChapterInfo>) {
        viewModel.chapterSubject.onNext(it)
    }
}
