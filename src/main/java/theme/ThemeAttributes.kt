package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** Looks attributes up in a context's theme. */
object ThemeAttributes {

    /** The value of [attr] in the theme of [context], or null when the theme does not set it. */
    @JvmStatic
    fun resolveThemeAttribute(context: Context, @AttrRes attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /**
     * The value of [attr] in the theme of [context]; throws IllegalArgumentException naming
     * [componentName] when the theme does not set it.
     */
    @JvmStatic
    fun requireThemeAttribute(context: Context, componentName: String?, @AttrRes attr: Int): TypedValue =
        resolveThemeAttribute(context, attr) ?: throw IllegalArgumentException(
            "$componentName requires a value for the ${context.resources.getResourceName(attr)} " +
                "attribute to be set in your app theme."
        )
}
