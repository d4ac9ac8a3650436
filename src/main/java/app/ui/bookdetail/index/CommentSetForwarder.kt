/*
 * Pushes each set of chapter id strings into commentSubject unchanged.
 */
package app.ui.bookdetail.index

internal class CommentSetForwarder(private val viewModel: CatalogViewModel) : Function1<Set<String>, Unit> {
    override fun invoke(it: Set<String>) {
        viewModel.commentSubject.onNext(it)
    }
}
