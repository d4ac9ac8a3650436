package app.ui.search

/**
 * Adapts one function to three callback interfaces. index changes nothing: every branch calls the
 * function the same way.
 */
class FunctionWrapper(index: Int, function: Function1<Any?, Any?>) :
    xf.g<Any?>,
    xf.h_2<Any?, Any?>,
    xf.i_2<Any?> {
    val index: Int
    val function: Function1<Any?, Any?>

    @Throws(Exception::class)
    override fun accept(t: Any?) {
        when (index) {
            0 -> {
                function.invoke(t)
            }
            else -> function.invoke(t)
        }
    }

    @Throws(Exception::class)
    override fun apply(t: Any?): Any? {
        return when (index) {
            else -> {
                function.invoke(t)
            }
        }
    }

    @Throws(Exception::class)
    override fun test(t: Any?): Boolean {
        return when (index) {
            else -> {
                // The function must return a non-null Boolean here, or the cast throws.
                function.invoke(t) as Boolean
            }
        }
    }

    init {
        this.function = function
        this.index = index
    }
}
