package androidx.lifecycle

/**
 * [ViewModel] under its shrunk name; subclasses release their resources in [d], which runs when
 * the view model is cleared.
 */
abstract class p1_2 : ViewModel() {

    /** Called from [onCleared]. */
    protected open fun d() {
    }

    override fun onCleared() {
        d()
    }
}
