/*
 * Adds the shown book to the user's collection when the view model's hasLoaded flag is set,
 * showing the activity dialog first and tracking the request through addDisposable; otherwise it
 * takes the same sign-in route the chapter button uses for locked chapters.
 */
package dmw.xsdq.app.ui.bookdetail

import bg.SchedulerProvider
import io.reactivex.internal.operators.completable.a_2

internal class BookDetailEnsureSubscribeAddLambda(private val owner: BookDetailActivity) : Function1<Unit, Unit> {
    override operator fun invoke(p0: Unit) {
        val activity = owner
        if (activity.viewModel.hasLoaded) {
            activity.dialog.show()
            val viewModel: BookDetailViewModel = activity.viewModel
            // Only this book's id goes in the first array; the second array stays empty.
            val upstream = viewModel.bookRepo.addToMyCollection(intArrayOf(viewModel.bookId), intArrayOf())
                .d(BookDetailViewModelAction(viewModel, 1))
            val callback = BookDetailViewModelCallback(viewModel)
            viewModel.addDisposable(a_2(upstream, callback, 0).h(SchedulerProvider.scheduler).f())
        } else {
            // Not signed in: open the login screen
            com.facebook.appevents.g.F(activity)
        }
    }
}
