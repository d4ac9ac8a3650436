/*
 * Reads the bookmark at a fixed adapter position and hands its id, with the constant 2, to a
 * TaskRunnable built on the view model; the view model keeps the resulting disposable.
 */
package group.deny.app.reader

import app.ChapterEndClickListener as TaskRunnable
import io.reactivex.internal.operators.completable.d_2
import app.bookstore.model.Bookmark
import schedulers.AppSchedulers

internal class BookmarkDeleteAction(
    private val activity: ReaderActivity,
    private val position: Int,
): ()->Unit {

    	override fun invoke()
        {
            with(activity) {
            with(viewModel) {
                // The cast and the !! throw if the item at position is not a Bookmark or has a
                // null id.
                val id = (bookmarkAdapter.data[position] as Bookmark).id!!.toInt()
                this.addDisposable(d_2(TaskRunnable(this, id, 2), 1).h(AppSchedulers.background).f())
            }
            }
        }
}
