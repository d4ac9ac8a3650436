package ac

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/*
 * Error resolution of the older (dmw) view models: the code and desc a throwable stands for, as
 * ExceptionTransform.toResolvedError gives them.
 */

/** The resolved code and desc of this throwable. */
fun Throwable.toApiError(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

/** Resolves the error of a failed email/account request. */
object ErrorHelper {

    /** Same as [ExceptionTransform.toResolvedError]. */
    fun parse(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
}

/** Resolves the error of a failed list request. */
object ErrorConverter {

    /** Same as [ExceptionTransform.toResolvedError]. */
    fun convert(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
}
