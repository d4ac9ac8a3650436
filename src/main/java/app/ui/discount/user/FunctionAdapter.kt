/*
 * Adapts one single-argument function to two callback interfaces: `accept` calls it and ignores
 * the result, and `apply` calls it and returns the result. `kind` is stored but does not change
 * what either method does.
 */
package app.ui.discount.user

// Wraps a Kotlin function so it can be used both as a consumer and as a mapper.
class FunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : io.reactivex.functions.Consumer<Any?>, xf.Consumer2<Any?, Any?> {
    /**
     * Each branch, including `else`, calls `function` with the value the same way, so every kind
     * behaves alike.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                function.invoke(value)
            }

            2 -> {
                function.invoke(value)
            }

            4 -> {
                function.invoke(value)
            }

            6 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }

    /**
     * Returns whatever `function` gives back; kinds 0, 3 and any other value all reach the same
     * call.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> {
                function.invoke(value)
            }

            3 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }
}
