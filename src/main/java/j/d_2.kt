package j

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper

/**
 * androidx.appcompat.view.ContextThemeWrapper under its shrunk name: a context that inflates with
 * the theme [b] when one is set, and with the override configuration given to [a].
 */
class d_2(base: Context) : ContextThemeWrapper(base, 0) {

    /** The theme to use in place of the wrapper's own, or null for its own. */
    @JvmField
    var b: Resources.Theme? = null

    /** Applies [configuration] over the base context's (applyOverrideConfiguration). */
    fun a(configuration: Configuration) {
        applyOverrideConfiguration(configuration)
    }

    override fun getTheme(): Resources.Theme = b ?: super.getTheme()
}
