package io.reactivex.internal.functions

import io.reactivex.functions.Consumer

/**
 * RxJava's Functions and ObjectHelper under their shrunk, merged name: the shared no-op callbacks
 * and the argument checks.
 */
object b_2 {
    /** `Functions.EMPTY_ACTION`. */
    @JvmField
    val c: a_2 = a_2()

    /** `Functions.emptyConsumer()`: a no-op that also fits where an Action goes. */
    @JvmField
    val d: a_2 = a_2()

    /** `Functions.ON_ERROR_MISSING`: reports the error to RxJavaPlugins. */
    @JvmField
    val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** `ObjectHelper.requireNonNull(value, message)`. */
    @JvmStatic
    fun <T> b(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)

    /** `ObjectHelper.verifyPositive(value, name)`. */
    @JvmStatic
    fun c(value: Int, name: String): Int = ObjectHelper.verifyPositive(value, name)
}
