package ext

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/** The code and desc that [error] stands for, as ExceptionTransform.toResolvedError gives them. */
fun resolveError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
