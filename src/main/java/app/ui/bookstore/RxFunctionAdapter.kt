/*
 * Adapts one Kotlin function to three callback interfaces. accept calls it and drops the result,
 * apply casts the result to ComponentResource, and test casts it to Boolean. A result of any other
 * type throws ClassCastException.
 */
package app.ui.bookstore

import dc.ComponentResource
import io.reactivex.functions.Consumer
import xf.h_2
import xf.i_2

class RxFunctionAdapter(val type: Int, val function: Function1<Any, Any?>) :
    Consumer<Any>, h_2<Any, ComponentResource>, i_2<Any>
{
    override fun accept(t: Any) {
        function.invoke(t)
    }

    override fun apply(t: Any): ComponentResource {
        return function.invoke(t) as ComponentResource
    }

    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
