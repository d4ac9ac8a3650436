package app.ui.readlog

/**
 * The outcome of a shelf operation for the screen: [success], and a [message] to show when there
 * is one.
 */
data class Result(
    val success: Boolean,
    val message: String? = null
)
