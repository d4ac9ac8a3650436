/*
 * Turns a failed request into an ErrorResult holding the resolved error code and description; mode
 * 0 goes through toErrorResult, other modes build it directly.
 */
package app.ui.bookstore.storemore

import com.elritix.common.transform.resolveError
import io.reactivex.functions.Function

internal class ErrorMapper(
    private val mode: Int
) : Function<Throwable, StoreMoreBase> {
    override fun apply(p0: Throwable) = when (mode) {
        0 -> toErrorResult(p0)
        1 -> ErrorResult(code = p0.resolveError().code, message = p0.resolveError().desc)
        else -> ErrorResult(code = p0.resolveError().code, message = p0.resolveError().desc)
    }
}
