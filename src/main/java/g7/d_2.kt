package g7

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/** The code and desc that a failed request's [error] stands for, under the shrunk name callers use. */
object d_2 {

    @JvmStatic
    fun z(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
}
