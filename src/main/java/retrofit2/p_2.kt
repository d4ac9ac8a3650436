/*
 * Invokes a service method in one of two modes. Mode 0 treats the method as suspending: it adapts
 * the call, enqueues it with a callback, and suspends the caller's coroutine until that callback
 * resumes it. Any other mode just returns the adapted call without suspending.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class p_2(
    requestFactory: m0_2,
    callFactory: okhttp3.d_2,
    responseConverter: m_2,
    private val adapter: f,
    private val mode: Int
) : q_2(requestFactory, callFactory, responseConverter) {
    override fun a(call: x_2, args: Array<Any?>): Any? {
        when (mode) {
            0 -> {
                val adaptedCall: d_2<Any?> = (adapter.b(call)) as d_2<Any?>
                // the continuation of the suspending service method is its last argument
                val continuation = args[args.size - 1] as Continuation<Any?>
                var result: Any?
                try {
                    // suspends until the enqueued call delivers its response
                    val cancellable = kotlinx.coroutines.h_2<Any?>(1, continuation.intercepted())
                    cancellable.t()
                    cancellable.v { adaptedCall.cancel() }
                    // The s_2 callback is built with mode 1, so it resumes the coroutine with the
                    // whole response rather than only its body.
                    adaptedCall.b(s_2(cancellable, 1))
                    result = cancellable.s()
                } catch (e: Exception) {
                    result = t_2.s(e, continuation)
                }
                return result
            }
            else -> return adapter.b(call)
        }
    }
}
