package util

import android.content.Context
import app.R

/**
 * The text shown for a failed request: codes -3, -2 and -1 get the app's own wording (shelf full,
 * general error, network error); any other code keeps the server's message, even an empty one.
 */
object ErrorMessageHelper {

    @JvmStatic
    fun getMessage(context: Context, desc: String, code: Int): String = when (code) {
        -3 -> context.getString(R.string.dialog_add_to_book_shelf_too_more_error)
        -2 -> context.getString(R.string.error_hint_text_common)
        -1 -> context.getString(R.string.error_hint_text_network)
        else -> desc
    }

    /** Same as [getMessage]. */
    @JvmStatic
    fun getErrorMessage(context: Context, desc: String, code: Int): String = getMessage(context, desc, code)
}
