/*
 * Adapts a Kotlin lambda to RxJava's Consumer, Function and BiFunction, so one object can be
 * passed wherever any of the three is expected.
 */
package app.ui.subscribe

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as RxFunction

public class Function1Wrapper : Consumer<Any?>, RxFunction<Any?, Any?>, BiFunction<Any?, Any?, Any?> {
    val function: kotlin.Function<*>
    val kind: Int
    public constructor(function: kotlin.Function<*>, kind: Int) {
        this.function = function
        this.kind = kind
    }
    public override fun accept(value: Any?) {
        (this.function as Function1<Any?, Any?>).invoke(value)
    }
    /**
     * The stored function is cast on every call, so the interface method used must match its
     * arity: a two-argument lambda used here throws ClassCastException, and so does a one-argument
     * lambda used below.
     */
    public override fun apply(t1: Any): Any? {
        return (this.function as Function1<Any?, Any?>).invoke(t1)
    }
    public override fun apply(t1: Any, t2: Any): Any {
        return (this.function as Function2<Any?, Any?, Any>).invoke(t1, t2)
    }
}
