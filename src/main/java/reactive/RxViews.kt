package reactive

import android.view.View
import com.jakewharton.rxbinding3.view.clicks as rxClicks
import sf.n_2

/**
 * RxBinding's View clicks, as the book index screens call them.
 */
object RxViews {
    /** Emits Unit on each click of [view] while subscribed. */
    @JvmStatic
    fun clicks(view: View): n_2<Unit> = n_2.wrap(view.rxClicks())
}
