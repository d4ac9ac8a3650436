/*
 * Serves as both an Rx Function and an Rx Consumer, with apply's behaviour chosen by type. Types 0
 * and 1 cast the input, then ignore it and return a new HandlerScheduler on the main looper. Type
 * 10 maps a Throwable to an empty CommentList, and 11 and 12 map it to an empty list. Every other
 * type wraps the Throwable in a ComponentResource whose ErrorState is built with l_2 and whose
 * data is null. Input of the wrong class throws ClassCastException. accept is empty, so as a
 * Consumer it discards values.
 */
package app

import android.os.Handler
import android.os.Looper
import comment.model.CommentList
import com.google.common.base.l_2
import functions.Consumer
import functions.Function
import java.util.concurrent.Callable
import io.reactivex.Scheduler
import resource.ComponentResource
import resource.ErrorState
import schedulers.HandlerScheduler

/**
 * The branches return unrelated types, so apply's result type is Any.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class ResultMapper(val type: Int) : Function<Any, Any>, Consumer<Any> {

    override fun apply(it: Any) =
        when (type) {
            0 -> {
                // The cast only checks the input's class; the value is not used.
                it as (Callable<*>)
                val mainLooper = Looper.getMainLooper()
                // A missing main looper fails with a NullPointerException instead of building the
                // Handler.
                if (mainLooper == null) {
                    throw NullPointerException("looper == null")
                }
                HandlerScheduler(Handler(mainLooper), true)
            }

            1 -> {
                it as (Scheduler)
                val mainLooper = Looper.getMainLooper()
                if (mainLooper == null) {
                    throw NullPointerException("looper == null")
                }
                HandlerScheduler(Handler(mainLooper), true)
            }

            // Types 6, 3, the long list below and the else branch build identical error resources;
            // changing one does not change the others.
            6 -> {
                it as (Throwable)
                ComponentResource<Nothing>(
                    ErrorState(
                        l_2.d(it, "it", it),
                        l_2.p("desc", it),
                    ),
                    null
                )
            }

            // Each listed type behaves like else; listing a type here has no effect unless this
            // branch changes.
            2, 4, 7, 8, 9, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                it as (Throwable)
                ComponentResource<Nothing>(
                    ErrorState(
                        l_2.d(it, "it", it),
                        l_2.p("desc", it),
                    ),
                    null
                )
            }

            3 -> {
                it as (Throwable)
                ComponentResource<Nothing>(
                    ErrorState(
                        l_2.d(it, "it", it),
                        l_2.p("desc", it),
                    ),
                    null
                )
            }
            10 -> {
                it as (Throwable)
                // Errors for type 10 turn into an empty comment list, so the stream continues
                // instead of failing.
                CommentList(null, null)
            }
            11 -> {
                it as (Throwable)
                // Types 11 and 12 likewise replace the error with an empty list.
                emptyList<Any>()
            }
            12 -> {
                it as (Throwable)
                emptyList<Any>()
            }

            else -> {
                it as (Throwable)
                ComponentResource<Nothing>(
                    ErrorState(
                        l_2.d(it, "it", it),
                        l_2.p("desc", it),
                    ),
                    null
                )
            }
        }

    /**
     * Does nothing with the value it receives.
     */
    override fun accept(t: Any) {

    }
}
