package app.rx.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.i_2
import app.task.b_2
import io.reactivex.Observer

/**
 * Bridges one layout's refresh gestures to one observer and serves as that observer's disposable.
 */
class SwipeRefreshListener(
    private val refreshLayout: SwipeRefreshLayout,
    private val observer: Observer<in Unit>
) : b_2(), i_2 {

    // Detaches the listener once the subscription is disposed.
    override fun b() {
        // Clearing it drops the layout's reference to this listener, so later gestures reach no
        // observer.
        refreshLayout.setOnRefreshListener(null)
    }

    // Called on every refresh gesture; forwards it while still subscribed.
    override fun a() {
        if (!a.get()) {
            observer.onNext(Unit)
        }
    }
}
