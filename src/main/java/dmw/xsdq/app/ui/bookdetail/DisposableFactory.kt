package dmw.xsdq.app.ui.bookdetail

import io.reactivex.disposables.CompositeDisposable

/**
 * Each call builds a new CompositeDisposable instance, and none is cached here.
 */
internal object DisposableFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
