package app.ui.bookdetail

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.schedulers.Schedulers

// Adds the book to the shelf in the background and signals refreshSubject when done.
class CompletableCommentSubscriber(
    val owner: BookDetailViewModel,
) : CompletableOnSubscribe {
    /**
     * Refresh (kind 3) runs only after the shelf add (kind 2) finishes on the io scheduler without
     * error.
     */
    override fun subscribe(it: CompletableEmitter) {
        owner.addDisposable(
            Completable
                .fromAction(BookDetailRunnable(owner, 2))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    BookDetailRunnable(owner, 3)
                )
        )
    }
}
