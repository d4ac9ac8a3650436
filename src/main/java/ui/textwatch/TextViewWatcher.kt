/*
 * Text listener behind TextViewObservable that forwards edits of one TextView to an RxJava
 * observer and detaches itself when b is called.
 */
package ui.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import app.task.b_2
import io.reactivex.Observer

// Mode 0 emits after-text-change events; any other mode emits the changed text.
class TextViewWatcher(val view: TextView, val observer: Observer<in Any>, val mode: Int) : b_2(), TextWatcher {
    /**
     * Removing the listener stops all further emissions to the observer.
     */
    override fun b() {
        view.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            }
            else -> if (!a.get()!!) {
                observer.onNext(s)
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            // Unlike onTextChanged, this path sends the event without checking a.
            0 -> observer.onNext(TextViewAfterTextChangeEvent(view, editable))
            else -> {
            }
        }
    }

}
