package resource

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/**
 * The error code and description that [error] stands for, as [ExceptionTransform] resolves them.
 */
fun resolveException(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
