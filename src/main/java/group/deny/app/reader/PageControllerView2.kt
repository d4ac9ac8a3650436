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
import com.evbetor.app.common.config.FlipAnimation
import group.deny.reader.config.ReaderConfig

/**
 * The reader's menu layer over the pages: a top bar, a bottom bar with the page indicator and the
 * page slider, an extra bar and a detail panel. [menuState] is 0 while the menu is hidden and 1
 * while it shows. The slider runs from 0 to [pageCount] (the last page index of the chapter) and
 * [progress] is the page shown; [ReaderSeekBarListener] reports drags to [listener].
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

    /** Told the page index the slider was dragged to. */
    var onPageSeek: ((Int) -> Unit)? = null

    var flipAnimation: FlipAnimation = FlipAnimation.OVERLAY
        private set

    var config: ReaderConfig? = null
        private set

    @JvmField
    val topBar: View

    @JvmField
    val bottomBar: LinearLayout

    @JvmField
    val extraBar: View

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
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                // Drags show the target page 1-based: 0 of a last index 9 reads "1/10".
                if (fromUser) {
                    setPageIndicator("${value + 1}/${bar.max + 1}")
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                onPageSeek?.invoke(bar.progress)
            }
        })
        bottomBar.addView(indicatorView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        bottomBar.addView(seekBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        extraBar = View(context)
        addView(extraBar, LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM))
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

    /** The reader options the menu's settings act on. */
    fun setSettingBuilder(config: ReaderConfig) {
        this.config = config
        bottomBar.setBackgroundColor(config.theme.colorValue)
        indicatorView.setTextColor(config.theme.textColor())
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
    }
}
