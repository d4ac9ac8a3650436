package dmw.xsdq.app.ui.bookdetail

import io.reactivex.disposables.a_2

/**
 * Each call builds a new a_2 instance, and none is cached here.
 */
internal object DisposableFactory : () -> a_2 {
    override fun invoke(): a_2 {
        return a_2()
    }
}
