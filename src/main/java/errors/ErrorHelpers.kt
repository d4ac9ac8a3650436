package errors

import android.content.Context
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import util.ErrorMessageHelper

/*
 * Error helpers of the screens. Each resolves a throwable through
 * ExceptionTransform.toResolvedError, whose code and desc the screens show, or picks the text shown
 * for a code through ErrorMessageHelper.
 */

/** The code and desc that this throwable stands for. */
fun Throwable.toErrorInfo(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

/** The text shown for a failed request with [desc] and [code]. */
fun Context.getErrorMessage(desc: String, code: Int): String = ErrorMessageHelper.getMessage(this, desc, code)

/** Resolves the error of a failed request into its code and desc. */
object ErrorParser {

    /** The resolved error; a null throwable fails with a NullPointerException. */
    fun parse(error: Throwable?): ResolvedErrorException = ExceptionTransform.toResolvedError(error!!)
}

/** The texts shown for failed requests. */
object ErrorMessages {

    /** Same as [ErrorMessageHelper.getMessage]. */
    fun describe(context: Context, desc: String, code: Int): String = ErrorMessageHelper.getMessage(context, desc, code)
}

/** Resolves a throwable into its code and desc. */
object ExceptionMapper {

    /** Same as [ExceptionTransform.toResolvedError]. */
    fun transform(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
}

/** Error resolution under the name several view models use. */
object ImageMapper {

    /** Same as [ExceptionTransform.toResolvedError]. */
    fun parseError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)

    /** Same as [ExceptionTransform.toResolvedError]. */
    fun resolveError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)

    /** Same as [ExceptionTransform.toResolvedError]. */
    fun toErrorInfo(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
}
