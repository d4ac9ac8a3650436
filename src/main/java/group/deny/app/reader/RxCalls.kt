package group.deny.app.reader

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Starts a load whose outcome is reported elsewhere (RxJava's subscribe under the name the page
 * view calls it by); an error was already handed to the screen's state, so it is not rethrown.
 */
fun <T : Any> Single<T>.f(): Disposable = subscribe({ }, { })

/** RxJava's doOnComplete under the name the reader's purchase steps call it by. */
fun io.reactivex.Completable.d(onComplete: io.reactivex.functions.Action): io.reactivex.Completable =
    doOnComplete(onComplete)
