package io.reactivex.disposables

/**
 * RxJava's CompositeDisposable under its shrunk name (the real class is final, so this one hands
 * every call on to a [CompositeDisposable] it owns).
 */
open class a_2 : Disposable {
    private val disposables = CompositeDisposable()

    /** `remove(d)`: takes [d] out and disposes it. */
    fun a(d: Disposable): Boolean = disposables.remove(d)

    /** `add(d)`. */
    fun b(d: Disposable): Boolean = disposables.add(d)

    /** `addAll(...)`. */
    fun d(vararg ds: Disposable): Boolean = disposables.addAll(*ds)

    /** `clear()`: disposes the held disposables and stays usable. */
    fun e() {
        disposables.clear()
    }

    /** Adds [d], as the unshrunk name. */
    fun add(d: Disposable): Boolean = disposables.add(d)

    /** Adds all of [ds], as the unshrunk name. */
    fun addAll(vararg ds: Disposable): Boolean = disposables.addAll(*ds)

    /** Disposes the held disposables and stays usable, as the unshrunk name. */
    fun clear() {
        disposables.clear()
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
