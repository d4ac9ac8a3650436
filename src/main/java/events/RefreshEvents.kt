package events

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes as rxRefreshes
import sf.n_2

/**
 * RxBinding's SwipeRefreshLayout refreshes, as the genre screens call them.
 */
object RefreshEvents {
    /** Emits Unit on each pull-to-refresh gesture of [view] while subscribed. */
    @JvmStatic
    fun refreshes(view: SwipeRefreshLayout): n_2<Unit> = n_2.wrap(view.rxRefreshes())
}
