/*
 * Turns a thrown value into an `Error` event using the code and description from `toErrorInfo`.
 */
package app.ui.discount.user

// Maps a failure to an error event.
class ThrowableMapper(val kind: Int) : xf.Consumer2<Any?, Any> {
    override fun apply(value: Any?): Any {
        // If the value is null or not a `Throwable`, this cast throws.
        val it = value as Throwable
        // Both branches build the same `Error`.
        return when (kind) {
            0 -> {
                Error(
                    g7.ImageMapper.toErrorInfo(it).code,
                    g7.ImageMapper.toErrorInfo(it).desc
                )
            }

            else -> {
                Error(
                    g7.ImageMapper.toErrorInfo(it).code,
                    g7.ImageMapper.toErrorInfo(it).desc
                )
            }
        }
    }
}
