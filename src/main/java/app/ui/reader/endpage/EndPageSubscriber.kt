package app.ui.reader.endpage

import app.ChapterEndClickListener as TaskRunnable
import io.reactivex.CompletableObserver
import io.reactivex.schedulers.Schedulers
import sf.c_2

class EndPageSubscriber(
    private val viewModel: EndPageViewModel,
    private val position: Int
) : c_2 {
    // Starts a background task for the book; the observer itself is never signalled.
    override fun a(observer: CompletableObserver) {
        // The task's disposable is owned by the view model, so it stops when the view model is
        // cleared. The click listener passes the book id in as position.
        viewModel.addDisposable(
            io.reactivex.internal.operators.completable.d_2(
                TaskRunnable(viewModel, position, 1),
                1
            )
                .h(Schedulers.io())
                .f()
        )
    }
}
