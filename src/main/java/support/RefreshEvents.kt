package support

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import sf.n_2

/**
 * RxBinding's `SwipeRefreshLayout.refreshes()`: emits Unit on each pull-to-refresh gesture.
 */
fun SwipeRefreshLayout.refreshEvents(): n_2<Unit> = n_2.wrap(refreshes())
