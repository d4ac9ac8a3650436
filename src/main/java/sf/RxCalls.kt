@file:JvmName("RxCalls")

package sf

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.observable.e_2
import io.reactivex.internal.operators.single.h_2

/**
 * `observeOn(scheduler)` under its shrunk name, for a plain Observable (a subject's `hide()`);
 * the same as [n_2.d].
 */
fun <T> Observable<T>.d(scheduler: Scheduler): e_2<T> = e_2(this, scheduler)

/**
 * `subscribeOn(scheduler)` under its shrunk name, for a plain Single (what Retrofit returns); the
 * same as [SingleBase.i].
 */
fun <T> Single<T>.i(scheduler: Scheduler): h_2 = h_2(this, scheduler, 1)

/**
 * `blockingGet()` under its shrunk name, for a plain Completable: waits for the end and returns
 * the error, or null on completion; the same as [CompletableBase.c].
 */
fun Completable.c(): Throwable? = blockingGet()
