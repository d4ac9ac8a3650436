/*
 * Holds list state for one id: offsets pushed into stateSubject start page loads, and every
 * resulting state lands in resultSubject, which keeps the latest one for any later subscriber.
 * switchMapSingle drops a pending load when a newer offset arrives.
 */
package app.ui.bookstore.storemore

import com.elritix.data.RecommendDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreMoreViewModel(val repo: RecommendDataRepository, val id: String) : DisposableOwner() {
    val stateSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    val resultSubject: BehaviorSubject<StoreMoreBase> = BehaviorSubject.create()

    init {
        // Every requested offset reloads the list; the initial state is emitted first
        stateSubject.switchMapSingle(
            ObserverBookStoreMoreDisposable1(this)
        ).startWith(
            StoreMoreItem.Second
        ).doOnNext(
            ObserverBookStoreMoreDisposable2(this)
        ).subscribe().also {
            addDisposable(it)
        }
    }
}
