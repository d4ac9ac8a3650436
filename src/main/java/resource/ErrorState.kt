package resource

import com.elritix.common.exception.ResolvedErrorException

/**
 * The request failed with [code] and [desc] (also readable as [message]); the resource carries
 * no data. The companion object is the error without a code or message, for callers that pass
 * `ErrorState` itself as the state.
 */
open class ErrorState(code: Int = 0, desc: String = "") : ResourceState.Error(code, desc) {

    /** Takes the code and description that [resolveException] finds for [error]. */
    constructor(error: Throwable) : this(resolveException(error))

    private constructor(error: ResolvedErrorException) : this(error.code, error.desc)

    companion object : ErrorState()
}
