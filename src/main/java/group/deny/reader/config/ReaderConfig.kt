package group.deny.reader.config

import android.content.res.Resources
import group.deny.reader.config.OptionConfig.LANG

/**
 * The reader's page options. Sizes and margins are in dp (font sizes in sp); the px getters turn
 * them into pixels for the page layout. Changes reach the listeners through [addListener]: a new
 * theme as a background change, sizes and margins as a layout change, the language as a text
 * change.
 */
class ReaderConfig(theme: ReaderTheme) {

    private val listeners = ArrayList<ReaderConfigListener>()

    var theme: ReaderTheme = theme
        set(value) {
            if (field.id != value.id) {
                field = value
                notifyListeners(backgroundChanged = true, layoutChanged = false, textChanged = false)
            }
        }

    /** The current theme's colours (the theme itself). */
    val colors: ReaderTheme
        get() = theme

    var primaryFontSize: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var secondaryFontSize: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var marginTop: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var marginStart: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var marginEnd: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var marginBottom: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var lineSpaceExtra: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var paragraphSpaceExtra: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var headerMarginTop: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var headerMarginBottom: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }

    /** Extra top room, e.g. for a display cutout or the status bar. */
    var marginTopExtra: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var indent: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }
    var justify: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, true, false)
            }
        }

    /** The theme to return to when night mode is switched off again. */
    var restoreTheme: String = ""

    var lang: LANG = LANG.zh_CN
        set(value) {
            if (field != value) {
                field = value
                notifyListeners(false, false, true)
            }
        }

    fun addListener(listener: ReaderConfigListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ReaderConfigListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(backgroundChanged: Boolean, layoutChanged: Boolean, textChanged: Boolean) {
        ArrayList(listeners).forEach { it.onConfigChanged(backgroundChanged, layoutChanged, textChanged) }
    }

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    private val scaledDensity: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity

    /** The body text size in px. */
    val textSize: Float
        get() = primaryFontSize * scaledDensity

    /** The size of the header and footer lines (chapter title, page number, time) in px. */
    val secondaryTextSize: Float
        get() = secondaryFontSize * scaledDensity

    val paddingLeft: Float
        get() = marginStart * density
    val paddingRight: Float
        get() = marginEnd * density
    val paddingTop: Float
        get() = (marginTop + marginTopExtra) * density
    val paddingBottom: Float
        get() = marginBottom * density

    /** Extra space between two lines of a paragraph, in px. */
    val lineSpacing: Float
        get() = lineSpaceExtra * density

    /** Extra space after a paragraph, in px. */
    val paragraphSpacing: Float
        get() = paragraphSpaceExtra * density

    val headerTop: Float
        get() = (headerMarginTop + marginTopExtra) * density
    val headerBottom: Float
        get() = headerMarginBottom * density

    fun horizontalPadding(): Float = paddingLeft + paddingRight

    // ---- The options under the names the page renderer uses ----

    /** The header's distance from the top of the page, in px. */
    val titleMarginTop: Float
        get() = headerTop

    /** The gap above and below the header row's text, in px. */
    val titleGap: Float
        get() = headerBottom

    /** The space above and below a chapter title block, in px. */
    val spacingBefore: Float
        get() = paragraphSpacing
    val spacingAfter: Float
        get() = paragraphSpacing

    /** The extra space after a paragraph, in px. */
    val wordSpacing: Float
        get() = paragraphSpacing

    val isIndent: Boolean
        get() = indent
    val isJustified: Boolean
        get() = justify
    val language: LANG
        get() = lang
}
