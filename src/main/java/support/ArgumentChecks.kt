package support

/** Glide's Preconditions: argument checks that throw with the message given. */
object ArgumentChecks {
    fun <T> checkNotNull(arg: T?, message: String): T = arg ?: throw NullPointerException(message)
}
