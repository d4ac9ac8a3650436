/*
 * Supplies a reader theme whose background is a drawable resource, picked by `type`: 0 uses the
 * default reader background and any other value the pink one. Non-skip calls load the drawable
 * through the first Context passed and keep it in cachedDrawable, so later calls return that same
 * object whatever context they pass. skip loads a fresh drawable every time, and text, font name
 * and background color are fixed per type.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import group.deny.reader.config.ReaderThemeConfig
import reader.R

/**
 * 资源样式配置
 */
class ResourceTheme(val type: Int) :
    ReaderThemeConfig {

    var cachedDrawable: Drawable? = null

    override fun getBackgroundDrawable(context: Context, skip: Boolean): Drawable {
        return when (type) {
            0 -> {
                if (skip) {
                    // The !! throws NullPointerException if ContextCompat.getDrawable returns null
                    // for the resource.
                    ContextCompat.getDrawable(context, R.drawable.background_reader_default)!!
                } else {
                    if (cachedDrawable == null) {
                        cachedDrawable =
                            ContextCompat.getDrawable(context, R.drawable.background_reader_default)
                    }
                    cachedDrawable!!
                }
            }
            else -> {
                if (skip) {
                    ContextCompat.getDrawable(context, R.drawable.reader_background_theme_pink)!!
                } else {
                    if (cachedDrawable == null) {
                        cachedDrawable =
                            ContextCompat.getDrawable(context, R.drawable.reader_background_theme_pink)
                    }
                    cachedDrawable!!
                }
            }
        }
    }

    override fun getTextColor(): Int {
        return when (type) {
            0 -> Color.parseColor("#443600")
            else -> Color.parseColor("#3a342b")
        }
    }

    override fun getFontName(): String {
        return when (type) {
            // These names are the ids ThemeFactory maps back to a ResourceTheme of the same type.
            0 -> "theme.1"
            else -> "theme.pink"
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
            0 -> Color.parseColor("#666666")
            else -> Color.parseColor("#a1a1a1")
        }
    }

}
