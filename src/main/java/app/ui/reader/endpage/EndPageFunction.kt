package app.ui.reader.endpage

import io.reactivex.functions.Consumer
import xf.h_2

// Adapts a Kotlin function to both the mapping and the consuming callback types.
class EndPageFunction<T, R>(
    private val function: (T) -> R
) : h_2<T, R>, Consumer<T> {
    override fun apply(it: T): R {
        return function(it)
    }

    /**
     * Runs the function and drops its result.
     */
    override fun accept(it: T) {
        function(it)
    }
}
