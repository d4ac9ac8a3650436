package app.ui.readlog

/**
 * An error consumer for streams whose failure only needs to be logged: the error's stack trace is
 * printed and the stream ends. [type] 2 is the search screen's suggestion stream.
 */
class ReadLogCallback(val type: Int) : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(error: Throwable) {
        when (type) {
            else -> error.printStackTrace()
        }
    }
}
