package app.ui

/**
 * Base class that gathers subscriptions into one CompositeDisposable, and both flag values build
 * and fill it the same way.
 */
abstract class DisposableOwner(val flag: Int = 0) {
    val disposables = when (this.flag) {
        1 -> io.reactivex.disposables.CompositeDisposable()
        else -> io.reactivex.disposables.CompositeDisposable()
    }


    fun addDisposable(disposable: io.reactivex.disposables.Disposable){
        when (this.flag) {
            0 -> disposables.add(disposable)
            else -> disposables.add(disposable)
        }
    }

    open fun dispose(){
        // clear() disposes the held subscriptions but leaves the container usable, so
        // addDisposable still works after dispose().
        disposables.clear()
    }


}
