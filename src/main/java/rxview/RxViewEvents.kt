package rxview

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import sf.n_2
import com.jakewharton.rxbinding3.view.clicks as rxClicks

/**
 * RxBinding's `View.clicks()`: emits Unit on each click of this view while subscribed.
 */
fun View.clicks(): n_2<Unit> = n_2.wrap(rxClicks())

/**
 * RxBinding's `View.clicks()`, under the name the genre search list uses.
 */
fun View.viewClicks(): n_2<Unit> = n_2.wrap(rxClicks())

/**
 * RxBinding's `SwipeRefreshLayout.refreshes()`: emits Unit on each pull-to-refresh gesture.
 */
fun SwipeRefreshLayout.refreshedActions(): n_2<Unit> = n_2.wrap(refreshes())
