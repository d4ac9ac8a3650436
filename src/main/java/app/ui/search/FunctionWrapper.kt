/*
 * Wraps a single Kotlin function so that it can be passed where a Consumer, an xf.h_2 or an xf.i_2
 * is expected. accept, apply and test each call that function with the incoming value, whatever
 * the index is.
 */
package app.ui.search

class FunctionWrapper<T>(index: Int, function: Function1<T, Any>) :
    io.reactivex.functions.Consumer<T>,
    xf.h_2<T, Any>,
    xf.i_2<T> {
    val index: Int
    val function: Function1<T, Any>

    @Throws(Exception::class)
    override fun accept(t: T) {
        when (index) {
            0 -> {
                function.invoke(t)
            }
            else -> function.invoke(t)
        }
    }

    @Throws(Exception::class)
    override fun apply(t: T): Any {
        return when (index) {
            else -> {
                function.invoke(t)
            }
        }
    }

    @Throws(Exception::class)
    override fun test(t: T): Boolean {
        return when (index) {
            else -> {
                // A function result that is not a Boolean throws ClassCastException here.
                function.invoke(t) as Boolean
            }
        }
    }

    init {
        this.function = function
        this.index = index
    }
}
