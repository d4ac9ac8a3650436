package g7

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/*
 * Error resolution of the end-page and discount view models: the code and desc this throwable
 * stands for, as ExceptionTransform.toResolvedError gives them.
 */

/** The resolved code and desc of this throwable. */
fun Throwable.mapError(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

/** The resolved code and desc of this throwable. */
fun Throwable.parseError(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

/** The error resolution of the discount view models, as errors.ImageMapper. */
typealias ImageMapper = errors.ImageMapper
