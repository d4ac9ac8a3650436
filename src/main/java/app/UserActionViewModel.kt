package app

import app.ui.DisposableOwner
import com.elritix.data.useraction.UserActionClearer
import io.reactivex.Completable
import io.reactivex.subjects.ReplaySubject
import io.reactivex.schedulers.Schedulers

/**
 * repository is public so ChapterEndClickListener can reach its store.
 */
class UserActionViewModel(val repository: UserActionClearer) : DisposableOwner(0) {

    /**
     * The details fetched for a page, tagged with that page (see RequestDataSubscriber); kept for
     * the subscriber of onAttachedToWindow, since a page's request may end before its window is
     * attached.
     */
    val subject: ReplaySubject<PageRecord> = ReplaySubject.create()

    /**
     * Records that the dialog [id] has just been shown, so its show type (once, or once per
     * cooldown) is honoured the next time; written off the main thread.
     */
    fun eventClick(id: Int) {
        val now = (System.currentTimeMillis() / 1000).toInt()
        addDisposable(
            Completable.fromAction { repository.updateShowTime(id, now) }
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        )
    }
}
