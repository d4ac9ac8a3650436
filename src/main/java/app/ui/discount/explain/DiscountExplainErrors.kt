package app.ui.discount.explain

import errors.toErrorInfo

/**
 * The error step of the explain screen's load: a failed load becomes the error event with the
 * resolved code and description, as the view model's own mapping makes it.
 */
object `DiscountExplainViewModel$observerData$disposable$1` {
    @JvmStatic
    fun b(error: Throwable): Any = DiscountExplainErrorState(error.toErrorInfo().code, error.toErrorInfo().desc)
}
