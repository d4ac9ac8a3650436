package rxbinding

import android.view.View
import com.jakewharton.rxbinding3.view.clicks as rxClicks
import sf.n_2

/**
 * RxBinding's View clicks, as the collection screens call them.
 */
object ViewClicks {
    /** Emits Unit on each click of [view] while subscribed. */
    @JvmStatic
    fun clicks(view: View): n_2<Unit> = n_2.wrap(view.rxClicks())
}
