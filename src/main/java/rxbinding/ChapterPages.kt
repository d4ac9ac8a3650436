package rxbinding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes as rxRefreshes
import sf.n_2

/**
 * RxBinding's SwipeRefreshLayout refreshes, as the collection screen calls them.
 */
object ChapterPages {
    /** Emits Unit each time the user pulls [view] to refresh, while subscribed. */
    @JvmStatic
    fun refreshes(view: SwipeRefreshLayout): n_2<Unit> = n_2.wrap(view.rxRefreshes())
}
