/*
 * Builds an observable over a TextView. Each subscription attaches a TextViewWatcher in the same
 * mode and hands it to the observer as its disposable. It then emits the current state at once: an
 * after-text-change event in mode 0, the text otherwise.
 */
package ui.textwatch

import android.widget.TextView
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observer
import sf.n_2

class TextViewObservable(val view: TextView, val mode: Int) : n_2<Any>() {

    override fun h(observer: Observer<in Any>) {
        when (mode) {
            0 -> {
                val listener = TextViewWatcher(view, observer, 0)
                // The observer receives its disposable before the listener is registered or any
                // value is sent.
                observer.onSubscribe(listener)
                view.addTextChangedListener(listener)
            }
            else -> {
                val listener = TextViewWatcher(view, observer, 1)
                observer.onSubscribe(listener)
                view.addTextChangedListener(listener)
            }
        }
        val value: Any = when (mode) {
            0 -> TextViewAfterTextChangeEvent(view, view.editableText)
            else -> view.text
        }

        // Sent straight away, so subscribers get the present text before any edit happens.
        observer.onNext(value)
    }
}
