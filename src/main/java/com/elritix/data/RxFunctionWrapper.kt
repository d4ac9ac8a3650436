/*
 * Adapts one Kotlin lambda to RxJava's Consumer, Function and Predicate interfaces, so a single
 * object can be passed to subscribe, map or filter. kind is set by whoever builds the wrapper, but
 * every branch that reads it runs the same call. accept calls action directly and drops its
 * result. test and apply both call RxHelper.invokeChecked with action and the value under the
 * names "$tmp0" and "p0", then cast what comes back.
 */
package com.elritix.data

import com.elritix.common.transform.RxHelper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * kind is read only by the when blocks in accept and apply, and test ignores it entirely.
 */
class RxFunctionWrapper<T, R>(val kind: Int, val action: (T) -> R) : Consumer<T>, Function<T, R>, Predicate<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: T) {
        // The listed kinds and else both just call action, and its return value is discarded
        // because Consumer returns nothing.
        when (kind) {
            0, 1, 2, 4, 6, 10, 13, 14, 15, 19, 20, 21 -> 
                action(value)
            else -> action(value)
        }
    }

    /**
     * The result must be a non-null Boolean, or the cast throws, so a lambda used for filtering
     * has to return Boolean.
     */
    override fun test(value: T & Any): Boolean {
        return RxHelper.invokeChecked(
            action,
            "\$tmp0", value,
            "p0", value
        ) as Boolean
    }

    /**
     * The cast to R is unchecked because of type erasure, so a result of the wrong type fails only
     * later, where the caller first uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T & Any): R {
        return when (kind) {
            22 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            23 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            24 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            25 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            27 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            28 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            3 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            5 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            8 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            9 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            11 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            12 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            16 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            17 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            18 -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
            else -> RxHelper.invokeChecked(
                action,
                "\$tmp0", value,
                "p0", value
            ) as R
        }
    }
}
