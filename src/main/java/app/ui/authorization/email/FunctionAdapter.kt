package app.ui.authorization.email

import functions.Consumer
import functions.Predicate

// Wraps a Kotlin function as a consumer or a predicate; every kind forwards to [action].
class FunctionAdapter(
    val kind: Int,
    val action: (Any?) -> Any?
) : Consumer<Any?>, Predicate<Any> {
    override fun accept(t: Any?) {
        action(t)
    }

    /**
     * action must return a Boolean here, or the cast throws ClassCastException.
     */
    override fun test(p0: Any): Boolean {
        return action(p0) as Boolean
    }
}
