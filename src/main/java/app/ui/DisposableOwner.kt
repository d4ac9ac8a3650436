package app.ui

/**
 * Flag changes nothing here: every branch creates and adds the same way.
 */
abstract class DisposableOwner(val flag: Int = 0) {
    val disposables = when (this.flag) {
        1 -> io.reactivex.disposables.a_2()
        else -> io.reactivex.disposables.a_2()
    }


    fun addDisposable(disposable: io.reactivex.disposables.Disposable){
        when (this.flag) {
            0 -> disposables.b(disposable)
            else -> disposables.b(disposable)
        }
    }

    open fun dispose(){
        disposables.e()
    }


}
