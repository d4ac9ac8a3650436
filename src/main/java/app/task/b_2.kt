package app.task

import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * RxAndroid's MainThreadDisposable under its shrunk name: disposing it runs [b] once, on the main
 * thread (at once when disposed there, otherwise posted to it). Listeners that detach themselves
 * from a view extend it.
 */
abstract class b_2 : Disposable {
    /** Set once this is disposed; listeners check it before emitting. */
    @JvmField
    protected val a = AtomicBoolean()

    /** Detaches the listener: the shrunk `onDispose()`. */
    protected abstract fun b()

    final override fun isDisposed(): Boolean = a.get()

    final override fun dispose() {
        if (a.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                b()
            } else {
                AndroidSchedulers.mainThread().scheduleDirect { b() }
            }
        }
    }
}
