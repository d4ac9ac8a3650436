package sf

import io.reactivex.CompletableObserver

/**
 * RxJava's CompletableSource under its shrunk name, with subscribe shrunk to [a]. The operators
 * in io.reactivex.internal.operators accept it wherever a completable source may go.
 */
interface c_2 {
    /** Subscribes [observer]: the shrunk `subscribe(CompletableObserver)`. */
    fun a(observer: CompletableObserver)
}
