/*
 * Wraps a Kotlin Function1 so it can be passed as a Consumer, Function or Predicate. accept calls
 * it and drops the result, apply casts the result to MappedValue for type 12 and to String
 * otherwise, and test casts it to Boolean.
 */
package app.ui.bookdetail

import functions.Consumer
import functions.Function
import functions.Predicate
import kotlin.jvm.functions.Function1
import mapping.MappedValue

class Function1Adapter(private val type: Int, private val function: Function1<Any?, Any?>) : Consumer<Any?>,
        Function<Any, Any?>, Predicate<Any> {

    override fun accept(p0: Any?) {
        function.invoke(p0)
    }

    override fun apply(value: Any): Any? {
        return when (type) {
            12 -> {
                // A null or differently typed result throws here, because the casts are to
                // non-null types.
                function.invoke(value) as MappedValue
            }
            else -> {
                function.invoke(value) as String
            }
        }
    }

    override fun test(value: Any): Boolean {
        return when (type) {
            // Both branches do the same cast, so type has no effect on test.
            16 -> {
                function.invoke(value) as Boolean
            }
            else -> {
                function.invoke(value) as Boolean
            }
        }
    }
}
