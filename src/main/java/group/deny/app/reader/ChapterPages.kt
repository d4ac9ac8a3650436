package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.luhuiguo.chinese.Converter
import group.deny.reader.config.OptionConfig.LANG
import pagelayout.PageLayout
import textlayout.PageItem
import textlayout.TextPage

/**
 * One chapter as the page view holds it: its text laid out into [pages] by a [PageLayout], the
 * page shown ([pageIndex]) and the reading position ([position], the character offset where that
 * page starts). The first page carries the chapter [title] above the text.
 *
 * [reflow] prepares the text (blank runs removed, converted to traditional characters when the
 * language asks for it); [relayout] cuts it into pages for the layout's size and keeps the
 * reading position on the page that holds it.
 */
class ChapterPages(
    val chapterId: Int,
    val title: String,
    private val content: String,
    /** Whether the book cover is shown before the first page of this chapter. */
    val hasCover: Boolean = false,
    /** Character offsets of this chapter's bookmarks. */
    val bookmarkPositions: MutableList<Long> = ArrayList(),
) {
    val pages = ArrayList<PageItem>()

    /** The page shown; callers move it one step at a time within [pages]. */
    var pageIndex: Int = 0

    /** The character offset of the reading position; -1 stands for the end of the chapter. */
    var position: Long = 0L
        private set

    /** True once the text was laid out into pages. */
    var isPrepared: Boolean = false
        private set

    /** The view that draws this chapter. */
    var drawer: BookPageView2? = null

    /** The read-aloud progress within the page, -1 when none. */
    var ttsProgress: Int = -1

    /** The battery level shown in the footer, 0 to 100. */
    var battery: Int = 0
        private set

    private var text: String = ""
    private var titleLines: List<String> = emptyList()
    private val canvas = Canvas()

    /** Prepares the chapter text for [layout]'s language; the pages must be laid out again after. */
    fun reflow(layout: PageLayout) {
        val raw = content.replace("\r\n", "\n").replace(Regex("[\u3000 \t]+\n"), "\n")
            .ifBlank { "章节内容为空，您可向我们反馈该问题。" }
        text = when (layout.config.lang) {
            LANG.zh_TW -> Converter.TRADITIONAL.convert(raw)
            else -> raw
        }
    }

    /** Lays the text out into pages for [layout]; the page holding [position] becomes current. */
    fun relayout(layout: PageLayout) {
        if (text.isEmpty()) {
            reflow(layout)
        }
        titleLines = layout.splitTitle(title)
        val titleHeight = titleBlockHeight(layout)
        pages.clear()
        pages.addAll(layout.paginate(text, titleHeight))
        isPrepared = true
        seekTo(position)
    }

    private fun titleBlockHeight(layout: PageLayout): Float {
        if (titleLines.isEmpty()) return 0f
        val metrics = layout.titlePaint.fontMetrics
        return (metrics.descent - metrics.ascent) * titleLines.size + layout.config.paragraphSpacing * 2
    }

    /** Makes the page holding the character offset [pos] current; -1 goes to the last page. */
    fun seekTo(pos: Long) {
        position = pos
        if (pages.isEmpty()) {
            pageIndex = 0
            return
        }
        if (pos < 0) {
            pageIndex = pages.size - 1
            return
        }
        var index = 0
        for (i in pages.indices) {
            val page = pages[i] as? TextPage ?: continue
            if (page.offsetInText <= pos) {
                index = i
            } else {
                break
            }
        }
        pageIndex = index
    }

    /** Makes page [index] current; an index outside the pages is ignored. */
    fun moveToPage(index: Int) {
        if (index >= 0 && index < pages.size) {
            pageIndex = index
            updatePosition()
        }
    }

    fun hasNextPage(): Boolean = pageIndex < pages.size - 1

    fun hasPreviousPage(): Boolean = pageIndex > 0

    /** Takes the reading position from the start of the current page. */
    fun updatePosition() {
        val page = pages.getOrNull(pageIndex) as? TextPage ?: return
        position = page.offsetInText.toLong()
    }

    /** How far into the chapter the current page is, from above 0 to 1 on the last page. */
    fun readProgress(): Float = if (pages.isEmpty()) 0f else (pageIndex + 1f) / pages.size

    /** The character offset where the current page starts, as the reading position to save. */
    val textPageOffset: Long
        get() = (pages.getOrNull(pageIndex) as? TextPage)?.offsetInText?.toLong() ?: position

    fun updateBattery(level: Int, layout: PageLayout) {
        battery = level.coerceIn(0, 100)
    }

    /** Draws the current page into [bitmap]. */
    fun renderCurrentPage(bookmark: Drawable, background: Bitmap, bitmap: Bitmap?, layout: PageLayout) {
        if (bitmap == null || pages.isEmpty()) return
        renderPage(bookmark, background, bitmap, pageIndex.coerceAtMost(pages.size - 1), layout)
    }

    /**
     * Draws page [index] into [bitmap]: the [background], the header (chapter title), the text,
     * the chapter title block on the first page, the footer (page number and battery) and the
     * [bookmark] mark when a bookmark falls on this page.
     */
    fun renderPage(bookmark: Drawable, background: Bitmap, bitmap: Bitmap, index: Int, layout: PageLayout) {
        val page = pages.getOrNull(index) as? TextPage ?: return
        canvas.setBitmap(bitmap)
        canvas.drawBitmap(background, 0f, 0f, null)
        val config = layout.config
        layout.drawText(canvas, title, config.paddingLeft, config.headerTop)

        var titleHeight = 0f
        if (index == 0 && titleLines.isNotEmpty()) {
            val paint = layout.titlePaint
            val metrics = paint.fontMetrics
            var y = layout.textTop + config.paragraphSpacing - metrics.ascent
            for (line in titleLines) {
                canvas.drawText(line, config.paddingLeft, y, paint)
                y += metrics.descent - metrics.ascent
            }
            titleHeight = titleBlockHeight(layout)
        }
        layout.drawPage(canvas, page, titleHeight)

        val footerTop = layout.height - config.paddingBottom - layout.headerHeight
        layout.drawText(canvas, "${index + 1}/${pages.size}", config.paddingLeft, footerTop)
        layout.drawText(canvas, "$battery%", layout.width - config.paddingRight - layout.textPaint.measureText("100%"), footerTop)

        val start = page.offsetInText.toLong()
        val end = (pages.getOrNull(index + 1) as? TextPage)?.offsetInText?.toLong() ?: Long.MAX_VALUE
        if (bookmarkPositions.any { it in start until end }) {
            bookmark.draw(canvas)
        }
        canvas.setBitmap(null)
    }
}
