/*
 * Runs a suspending service method. It adapts the call, takes the continuation from the last
 * argument, and hands both to one of two helpers on t_2, choosing by whether the method returns
 * Unit. Throwables other than VirtualMachineError, ThreadDeath and LinkageError are passed with
 * the continuation to t_2.s instead of propagating; those three are rethrown.
 */
package retrofit2

import kotlin.coroutines.Continuation

class o_2(
    requestFactory: m0_2, callFactory: okhttp3.d_2,
    converterFactory: m_2,
    private val responseAdapter: f,
    private val isUnitReturn: Boolean
) : q_2(requestFactory, callFactory, converterFactory) {
    override fun a(call: x_2, args: Array<Any?>): Any? {
        val adaptedCall: d_2<Any?> =
            (responseAdapter.b(call)) as d_2<Any?>

        // the continuation of the suspending service method is its last argument
        val continuation = args[args.size - 1] as Continuation<Any?>
        try {
            return if (isUnitReturn) {
                t_2.c(adaptedCall as d_2<Unit?>, continuation as Continuation<Unit?>)
            } else {
                t_2.b(adaptedCall, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            return t_2.s(e, continuation)
        }
    }
}
