package app.ui.account.email

import io.reactivex.functions.Consumer

/**
 * Hands a request's success value or error to [block]; [tag] only tells the callbacks of the
 * email view model apart.
 */
class EmailCallbackAdapter<T>(val tag: Int, private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        block(value)
    }
}
