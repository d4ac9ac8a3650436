package pc

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * View model that holds its subscriptions and disposes them when it is cleared. [flag] is kept as
 * given and changes nothing.
 */
abstract class BaseViewModel(val flag: Int = 0) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /** Disposes the subscriptions added so far; later ones are still taken. */
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
