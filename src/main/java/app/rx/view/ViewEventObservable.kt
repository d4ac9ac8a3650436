/*
 * Turns a SwipeRefreshLayout, a View or a retrofit Call into an Rx source, and the constructor
 * used sets the type tag. For views, h needs checkMainThread to pass, hands the observer the
 * listener as its disposable, then registers it on the view. For a Call, h calls c() on the Call
 * returned by Z_2(), emits that result once and completes, skipping each step once disposable.b is
 * true.
 */
package app.rx.view

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import clicks.ViewClickListener
import com.facebook.appevents.k_2
import device.DeviceIdUtils
import io.reactivex.Observer
import io.reactivex.exceptions.CompositeException
import lj.c_2
import retrofit2.Call
import sf.n_2
import tracking.EventTracker

// type 0: refresh events, 1: click events, 2: runs the call once and emits its response.
class ViewEventObservable<T : Any> private constructor(
    private val type: Int,
    private val view: T
) : n_2<T>() {

    /**
     * A SwipeRefreshLayout argument resolves here, not to the View overload, because Kotlin picks
     * the most specific parameter type.
     */
    constructor(view: SwipeRefreshLayout) : this(0, view as T)
    constructor(view: View) : this(1, view as T)
    constructor(view: Call<*>) : this(2, view as T)

    override fun h(observer: Observer<in T>) {
        when (type) {
            0 -> {
                if (DeviceIdUtils.checkMainThread(observer)) {
                    val listener = SwipeRefreshListener(view as SwipeRefreshLayout, observer as Observer<in Unit>)
                    // onSubscribe runs before the listener is registered, so no refresh can reach
                    // onNext before the observer holds its disposable.
                    observer.onSubscribe(listener)
                    (view as SwipeRefreshLayout).setOnRefreshListener(listener)
                }
            }
            1 -> {
                if (DeviceIdUtils.checkMainThread(observer)) {
                    val listener = ViewClickListener(view as View, observer)
                    observer.onSubscribe(listener)
                    (view as View).setOnClickListener(listener)
                }
            }
            else -> {
                val call = (view as Call<*>).Z_2()
                val disposable = c_2(call)
                observer.onSubscribe(disposable)
                if (!disposable.b) {
                    // terminated is set just before onComplete, so an exception thrown from inside
                    // onComplete is reported instead of producing a second terminal onError.
                    var terminated = false
                    try {
                        val response = call.c()
                        if (!disposable.b) {
                            observer.onNext(response as T)
                        }
                        if (!disposable.b) {
                            terminated = true
                            observer.onComplete()
                        }
                    } catch (t: Throwable) {
                        k_2.q(t)
                        if (terminated) {
                            EventTracker.reportError(t)
                        } else if (!disposable.b) {
                            try {
                                observer.onError(t)
                            } catch (inner: Throwable) {
                                // If onError itself throws, both errors are combined and reported
                                // rather than rethrown.
                                k_2.q(inner)
                                EventTracker.reportError(CompositeException(t, inner))
                            }

                        }
                    }
                }
            }
        }
    }
}
