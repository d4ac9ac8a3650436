package sf

/**
 * RxJava's CompletableObserver under its shrunk name: what a [c_2] is subscribed with.
 */
typealias b_2 = io.reactivex.CompletableObserver
