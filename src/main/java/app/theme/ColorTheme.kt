/*
 * Supplies a reader theme made only of fixed colors, picked by `type`: 0 selects one palette and
 * every other value the second. getBackgroundDrawable builds a ColorDrawable and, unless skip is
 * true, keeps the first one in cachedColor and returns it on later calls. The other getters parse
 * their color or name again on each call.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ReaderThemeConfig

/**
 * 只有颜色样式
 */
class ColorTheme(val type: Int) : ReaderThemeConfig {

    /**
     * Filled on the first non-skip call and never reset, so its color always matches this
     * instance's type, which cannot change.
     */
    var cachedColor: ColorDrawable? = null

    override fun getBackgroundDrawable(context: Context, skip: Boolean): Drawable {

        return when (type) {
            0 -> {
                // skip returns a new drawable on every call and leaves the cache untouched.
                if (skip) {
                    ColorDrawable(Color.parseColor("#d6cec5"))
                } else {
                    if (cachedColor == null) {
                        cachedColor = ColorDrawable(Color.parseColor("#d6cec5"))
                    }
                    cachedColor!!
                }
            }
            else -> {
                if (skip) {
                    ColorDrawable(Color.parseColor("#3a3131"))
                } else {
                    if (cachedColor == null) {
                        cachedColor = ColorDrawable(Color.parseColor("#3a3131"))
                    }
                    cachedColor!!
                }
            }
        }
    }

    override fun getTextColor(): Int {
        return when (type) {
            0 -> Color.parseColor("#3a342b")
            else -> Color.parseColor("#95938f")
        }
    }

    override fun getFontName(): String {
        return when (type) {
            // The returned name is the id ThemeFactory maps back to ColorTheme(type = 0);
            // "theme.5" likewise maps back to type 1.
            0 -> "theme.3"
            else -> "theme.5"
        }
    }

    override fun isNightMode(): Boolean {
        return when (type) {
            0 -> false
            else -> false
        }
    }

    override fun getBackgroundColor(): Int {
        return when (type) {
            0 -> Color.parseColor("#a1a1a1")
            else -> Color.parseColor("#4a4342")
        }
    }
}
