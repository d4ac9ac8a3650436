package clicks

import android.view.View
import app.task.b_2
import io.reactivex.Observer

/**
 * RxBinding's ViewClickObservable listener: forwards each click of [view] to [observer] as Unit,
 * and detaches from the view when disposed.
 */
class ViewClickListener(
    private val view: View,
    private val observer: Observer<*>
) : b_2(), View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        if (!isDisposed) {
            (observer as Observer<Any>).onNext(Unit)
        }
    }

    override fun b() {
        view.setOnClickListener(null)
    }
}
