package support

import android.view.View
import sf.n_2
import com.jakewharton.rxbinding3.view.clicks as rxClicks

/**
 * RxBinding's `View.clicks()`: emits Unit on each click of this view while subscribed.
 */
fun View.viewClicks(): n_2<Unit> = n_2.wrap(rxClicks())
