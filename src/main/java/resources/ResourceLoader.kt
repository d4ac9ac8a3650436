package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Loads resources for the dialogs; hands on to [ContextCompat].
 */
object ResourceLoader {
    /** The drawable [id] for [context]'s theme, or null when it cannot be loaded. */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
        ContextCompat.getDrawable(context, id)
}
