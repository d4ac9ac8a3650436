package e

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** AndroidX ContextCompat under its shrunk name: a is getDrawable. */
@Suppress("ClassName")
object a_2 {

    /** The drawable [id] for [context]'s theme, or null when it can't be loaded. */
    @JvmStatic
    fun a(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
