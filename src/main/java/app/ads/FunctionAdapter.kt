package app.ads

import io.reactivex.functions.Consumer

/** One lambda as an Rx [Consumer], told apart by [kind] (0 config refresh, 1 reward result). */
class FunctionAdapter<T>(val kind: Int, val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
