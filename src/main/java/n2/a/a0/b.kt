package n2.a.a0

import io.reactivex.disposables.Disposable

/**
 * RxJava's Disposable under the shrunk name of the older screens: what their subscriptions
 * return.
 */
interface b : Disposable
