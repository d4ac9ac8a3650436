package group.deny.app.reader

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.R
import com.evbetor.app.common.config.FlipAnimation
import com.google.zxing.oned.ReaderListenerImpl
import group.deny.reader.config.OptionConfig.LANG
import group.deny.reader.config.ReaderConfig
import settings.AppSettings
import theme.ThemeRegistry

/**
 * The reader's menu layer over the pages: a top bar (under the screen's toolbar), a bottom bar
 * with the page indicator, the page slider and the catalog and settings buttons, the settings
 * panel ([extraBar]: font size, background, line spacing, page turn, language, brightness) and a
 * detail panel. [menuState] is 0 while the menu is hidden and 1 while it shows. The slider runs
 * from 0 to [pageCount] (the last page index of the chapter) and [progress] is the page shown;
 * [ReaderSeekBarListener] turns the reader ([listener]) to the page dragged to.
 */
class PageControllerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** 0 while the menu is hidden, 1 while it is shown. */
    var menuState: Int = 0

    /** 0 while no detail panel is open; the view itself hides only in state 0. */
    @JvmField
    var panelState: Int = 0

    /** 0 when the catalog list should be reset to its start. */
    var scrollState: Int = 0

    /** The screen's page-controller callback (ReaderActivity's holder) and what it was made for. */
    var listener: Any? = null
    var holder: Any? = null

    var flipAnimation: FlipAnimation = FlipAnimation.OVERLAY
        private set

    var config: ReaderConfig? = null
        private set

    @JvmField
    val topBar: View

    @JvmField
    val bottomBar: LinearLayout

    @JvmField
    val extraBar: LinearLayout

    @JvmField
    val detailPanel: View

    @JvmField
    val confirmButton: Button

    private val indicatorView: TextView
    private val seekBar: SeekBar

    /** The last page index of the chapter; the slider's maximum. */
    var pageCount: Int
        get() = seekBar.max
        set(value) {
            seekBar.max = value.coerceAtLeast(0)
        }

    /** The page shown, as the slider's position. */
    var progress: Int
        get() = seekBar.progress
        set(value) {
            if (seekBar.progress != value) {
                seekBar.progress = value
            }
        }

    init {
        val density = resources.displayMetrics.density
        topBar = View(context).apply {
            setBackgroundColor(Color.parseColor("#E6222222"))
        }
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, (56 * density).toInt(), Gravity.TOP))

        bottomBar = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#E6222222"))
            val padding = (16 * density).toInt()
            setPadding(padding, padding / 2, padding, padding)
            isClickable = true
        }
        indicatorView = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        seekBar = SeekBar(context)
        seekBar.setOnSeekBarChangeListener(ReaderSeekBarListener(this, 0))
        extraBar = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        bottomBar.addView(extraBar)
        bottomBar.addView(indicatorView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        bottomBar.addView(seekBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        bottomBar.addView(row(
            // The catalog drawer opens with the list at the chapter shown.
            button(context.getString(R.string.catalog)) { dismiss(); ReaderRefreshTask(this, 1).run() },
            button(context.getString(R.string.reader_menu_settings)) {
                extraBar.visibility = if (extraBar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }))
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        detailPanel = FrameLayout(context).apply { visibility = View.GONE }
        addView(detailPanel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        confirmButton = Button(context).apply { isEnabled = false }
        (detailPanel as FrameLayout).addView(confirmButton)

        visibility = View.GONE
        topBar.visibility = View.GONE
        bottomBar.visibility = View.GONE
        extraBar.visibility = View.GONE
    }

    fun setCallback(callback: Any?) {
        listener = callback
        holder = callback
    }

    fun setFlipAnimation(animation: FlipAnimation) {
        flipAnimation = animation
    }

    /** The reader options the menu's settings act on; the settings panel is built on them. */
    fun setSettingBuilder(config: ReaderConfig) {
        this.config = config
        extraBar.removeAllViews()
        val fontSize = label(config.primaryFontSize.toString())
        extraBar.addView(row(label(context.getString(R.string.reader_setting_font_size)),
            button("A-") { config.primaryFontSize = (config.primaryFontSize - 1).coerceAtLeast(12); fontSize.text = config.primaryFontSize.toString() },
            fontSize,
            button("A+") { config.primaryFontSize = (config.primaryFontSize + 1).coerceAtMost(32); fontSize.text = config.primaryFontSize.toString() }))
        extraBar.addView(row(label(context.getString(R.string.reader_setting_theme)), *THEMES.map { id ->
            val theme = ThemeRegistry.find(id)
            button("Aa") { config.theme = theme; setSettingBuilder(config) }.apply {
                contentDescription = id
                setBackgroundColor(theme.colorValue)
                setTextColor(theme.textColor())
                selected(id == config.theme.id)
            }
        }.toTypedArray()))
        val spacing = label(config.lineSpaceExtra.toString())
        extraBar.addView(row(label(context.getString(R.string.reader_setting_line_spacing)),
            button("-") { config.lineSpaceExtra = (config.lineSpaceExtra - 2).coerceAtLeast(0); spacing.text = config.lineSpaceExtra.toString() },
            spacing,
            button("+") { config.lineSpaceExtra = (config.lineSpaceExtra + 2).coerceAtMost(24); spacing.text = config.lineSpaceExtra.toString() }))
        extraBar.addView(row(label(context.getString(R.string.setting_label_flip_animation)), *FlipAnimation.values().map { animation ->
            button(animation.desc) {
                AppSettings.setFlipAnimation(animation)
                setFlipAnimation(animation)
                ((listener as ReaderListenerImpl).activity as ReaderActivity).pageView.setAnimatorRender(animation)
                setSettingBuilder(config)
            }.apply { selected(animation == flipAnimation) }
        }.toTypedArray()))
        // The languages the page text is converted to (see LangSwitchMap).
        extraBar.addView(row(label(context.getString(R.string.reader_setting_language)),
            button(context.getString(R.string.reader_lang_simplified)) { config.lang = LANG.zh_CN; setSettingBuilder(config) }
                .apply { selected(config.lang == LANG.zh_CN) },
            button(context.getString(R.string.reader_lang_traditional)) { config.lang = LANG.zh_TW; setSettingBuilder(config) }
                .apply { selected(config.lang == LANG.zh_TW) }))
        val brightness = SeekBar(context).apply {
            max = 255
            contentDescription = context.getString(R.string.reader_setting_brightness)
            setOnSeekBarChangeListener(ReaderSeekBarListener(this@PageControllerView2, 1))
        }
        extraBar.addView(row(label(context.getString(R.string.reader_setting_brightness)), brightness))
    }

    private fun label(text: String) = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** A tappable label. */
    private fun button(text: String, onClick: () -> Unit) = label(text).apply {
        isClickable = true
        setOnClickListener { onClick() }
    }

    /** Marks the option in use: selected and underlined. */
    private fun TextView.selected(on: Boolean) {
        isSelected = on
        if (on) paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    }

    /** The views side by side, each taking an equal part of the width. */
    private fun row(vararg views: View) = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        for (view in views) addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows [text] (the chapter title, or "page/pages" while dragging) above the slider. */
    fun setPageIndicator(text: String?) {
        indicatorView.text = text ?: ""
    }

    /** Shows the menu: the bars slide in from the top and bottom edges. */
    fun show() {
        if (menuState == 1) return
        menuState = 1
        visibility = View.VISIBLE
        topBar.visibility = View.VISIBLE
        bottomBar.visibility = View.VISIBLE
        bringToFront()
        // The screen's toolbar (its "More") stays over the top bar.
        (parent as? android.view.ViewGroup)?.findViewById<View>(R.id.toolbar)?.bringToFront()
        val topHeight = if (topBar.height > 0) topBar.height.toFloat() else topBar.layoutParams.height.toFloat()
        ObjectAnimator.ofFloat(topBar, "translationY", -topHeight, 0f).setDuration(ANIMATION_DURATION).start()
        val bottomHeight = if (bottomBar.height > 0) bottomBar.height.toFloat() else 200f
        ObjectAnimator.ofFloat(bottomBar, "translationY", bottomHeight, 0f).setDuration(ANIMATION_DURATION).start()
    }

    /** Hides the menu: the bars slide out and the view hides once their animation ends. */
    /** Hides the menu (see [dismiss]). */
    fun hide() = dismiss()

    fun dismiss() {
        if (menuState == 0) return
        menuState = 0
        panelState = 0
        val topAnimator = ObjectAnimator.ofFloat(topBar, "translationY", 0f, -topBar.height.toFloat())
            .setDuration(ANIMATION_DURATION)
        val bottomAnimator = ObjectAnimator.ofFloat(bottomBar, "translationY", 0f, bottomBar.height.toFloat())
            .setDuration(ANIMATION_DURATION)
        bottomAnimator.addListener(PageControllerAnimListener(this, 0))
        topAnimator.start()
        bottomAnimator.start()
    }

    companion object {
        private const val ANIMATION_DURATION = 200L

        /** The page backgrounds the settings offer (see ThemeFactory). */
        private val THEMES = listOf("default.light", "theme.2", "theme.gray", "theme.pink", "default.night")
    }
}
