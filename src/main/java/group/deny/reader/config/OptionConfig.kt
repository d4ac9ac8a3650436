/*
 * Holds the reader's layout and font options and records each change as a bit in pendingChanges,
 * through the lambdas given to each a_2 delegate and through setLang. applyChanges then turns the
 * bits into three booleans, notifies every observer and resets the mask, so setters can be batched
 * before one notification.
 */
package group.deny.reader.config

import android.graphics.Typeface
import com.android.billingclient.api.a_2

class OptionConfig(private var theme: ReaderTheme) {
  private var pendingChanges = 0

  /**
   * Every delegated property sets CHANGE_LAYOUT; font sizes also set CHANGE_FONT_SIZE.
   */
  private val onChanged = {
    pendingChanges = pendingChanges or CHANGE_LAYOUT
  }

  /**
   * Sets both bits: for example, 2 | 8 = 10, which reports both font and layout as changed.
   */
  private val onFontSizeChanged = {
    pendingChanges = pendingChanges or CHANGE_LAYOUT or CHANGE_FONT_SIZE
  }

  var primaryFontSize: Int by a_2(onFontSizeChanged, 0)

  var secondaryFontSize: Int by a_2(onFontSizeChanged, 0)

  var marginTop: Int by a_2(onChanged, 0)
  var marginStart: Int by a_2(onChanged, 0)
  var marginEnd: Int by a_2(onChanged, 0)
  var marginBottom: Int by a_2(onChanged, 0)
  var lineSpaceExtra: Int by a_2(onChanged, 0)
  var paragraphSpaceExtra: Int by a_2(onChanged, 0)
  var marginTopExtra: Int by a_2(onChanged, 0)
  var headerMarginTop: Int by a_2(onChanged, 0)
  var headerMarginBottom: Int by a_2(onChanged, 0)
  private var lang = LANG.zh_CN

  var indent: Boolean by a_2(onChanged, true)

  private var typefaceName: String = ""
  var justify: Boolean by a_2(onChanged, true)
  var typeface: Typeface? by a_2(onChanged, null)

  fun getBackgroundColor(): Int = theme.getBackgroundColor()

  fun applyChanges() {
    // All flags are positive bits, so any recorded change makes the mask greater than 0.
    if (pendingChanges > 0) {
      val flags = pendingChanges
      // The mask is reset before notifying, so changes made during the callbacks are kept for the
      // next call.
      pendingChanges = 0
      observers?.forEach { observer ->
        observer.onConfigChanged(
          (flags and CHANGE_FONT_SIZE) > 0,
          (flags and CHANGE_LAYOUT) > 0,
          (flags and CHANGE_LANG) > 0,
        )
      }
    }
  }

  private var observers: ArrayList<OptionChangeListener>? = null

  fun addObserver(observer: OptionChangeListener) {
    // The list is created on first use and accepts duplicates, so the same observer can be
    // notified twice.
    observers = (observers ?: arrayListOf()).also {
      it.add(observer)
    }
  }

  fun setLang(value: LANG) {
    // Setting the current language again records no change.
    if (lang == value) {
      return
    }
    lang = value
    pendingChanges = pendingChanges or CHANGE_LANG
  }

  enum class LANG(
    val value: String,
  ) {
    zh_CN("zh_cn"),
    zh_TW("zh_tw"),
    en_US("en_us"),
    es_ES("es_es"),
    ;
  }

  interface OptionChangeListener {
    fun onConfigChanged(
      fontChanged: Boolean,
      layoutChanged: Boolean,
      languageChanged: Boolean,
    )
  }

  companion object {
    /**
     * Distinct bits 8, 2 and 4, so they combine with "or" without overlapping.
     */
    private const val CHANGE_FONT_SIZE = 8
    private const val CHANGE_LAYOUT = 2
    private const val CHANGE_LANG = 4
  }
}
