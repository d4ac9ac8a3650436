package com.elritix.data

/**
 * Wraps a Kotlin function as an RxJava consumer and function; [taskId] tells the call sites apart.
 */
class TaskDispatcher<T, R>(private val taskId: Int, private val f: (T) -> R) :
    io.reactivex.functions.Consumer<T>, xf.h_2<T, R> {

    override fun accept(t: T) {
        // Only ids 1, 2 and 6 go through a helper; every other id, including ones not listed, just
        // calls f.
        when (taskId) {
            1 -> `BenefitsDataRepository$getActQuick$1`.a(f, t)
            2 -> `BenefitsDataRepository$requestActOperation$1`.a(f, t)

            6 -> `SystemDataRepository$getAdsConfig$1`.a(f, t)

            10,
            17,
            18,
            21,
            24,
            27,
            -> f(t)

            else -> f(t)
        }
    }

    /**
     * Helper results are cast to R unchecked, so a wrong type shows up later as a
     * ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // Only ids 0, 3, 4 and 5 go through a helper, and 3 and 4 use different entry points of
        // the same one; any other id calls f directly.
        return when (taskId) {
            0 -> `AccountDataRepository$addReminderBook$1`.a(f, t) as R

            3 -> `BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2`.a(f, t) as R
            4 -> `BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2`.b(f, t) as R

            5 -> `BookShelfDataRepository$pushCloudBookShelfAllWithResponse$2`.a(f, t) as R

            7 -> f(t)
            8 -> f(t)
            9 -> f(t)

            11 -> f(t)
            12 -> f(t)
            13 -> f(t)
            14 -> f(t)
            15 -> f(t)

            16 -> f(t)

            19 -> f(t)
            20 -> f(t)

            22 -> f(t)
            23 -> f(t)
            25 -> f(t)
            26 -> f(t)

            else -> f(t)
        }
    }

    // The steps the numbered tasks hand their value to, named after the repository calls that
    // made them. Each runs the task's function on the value.

    private object `BenefitsDataRepository$getActQuick$1` {
        fun <T, R> a(f: (T) -> R, t: T): R = f(t)
    }

    private object `BenefitsDataRepository$requestActOperation$1` {
        fun <T, R> a(f: (T) -> R, t: T): R = f(t)
    }

    private object `SystemDataRepository$getAdsConfig$1` {
        fun <T, R> a(f: (T) -> R, t: T): R = f(t)
    }

    private object `AccountDataRepository$addReminderBook$1` {
        fun <T, R> a(f: (T) -> R, t: T): R = f(t)
    }

    /** Task 3 maps a pulled shelf page; task 4 maps the whole pulled shelf. */
    private object `BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2` {
        fun <T, R> a(f: (T) -> R, t: T): R = f(t)

        fun <T, R> b(f: (T) -> R, t: T): R = f(t)
    }

    private object `BookShelfDataRepository$pushCloudBookShelfAllWithResponse$2` {
        fun <T, R> a(f: (T) -> R, t: T): R = f(t)
    }
}
