/*
 * Turns one chapter's raw text into pages and draws those pages onto bitmaps. updateText must run
 * before layoutContent. It strips characters, converts to traditional Chinese when the language is
 * zh_TW, and fills words and text. layoutContent then measures them into pages, with a TitlePage
 * first when chapterId is 0 or showTitlePage is set. pages, pageIndex and chapterPosition are
 * shared state: updatePageIndex maps a character offset to a page, while updateChapterPosition and
 * moveToPage map a page back to its offset, so a relayout keeps the reader's place. The members
 * after the body repeat these operations under the names the page view calls.
 */
package group.deny.app.reader

import app.dispatch.DensityUtil
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.widget.PopupWindow
import androidx.appcompat.widget.b_2
import ch.JsonUtils
import com.luhuiguo.chinese.Converter
import com.evbetor.app.util.AppUtil
import app.R
import app.image.BookmarkDrawable
import group.deny.reader.config.OptionConfig
import kc.LogHelper
import kotlin.math.abs
import of.PageLayout
import qf.PageItem
import qf.TextLine
import qf.TextPage
import qf.TitlePage
import elritix.io.component.widget.IconTextView

/**
 * 阅读器一章的渲染容器：把章节正文排版为分页（标题页+正文页），并按页绘制到位图。
 * @param chapterId 章节ID（为 0 时在正文前加入标题页）
 * @param title 章节标题
 */
class PageRenderer(
    val chapterId: Int,
    val title: String,
    private val content: String,
    val showTitlePage: Boolean = false,
    private val bookmarkPosition: ArrayList<Long> = ArrayList(),
) {
    /** 首页页眉显示的名称（取自 [title]） */
    private val bookName: String = title

    /** 当前页在 [pages] 中的下标 */
    var pageIndex = 0

    /** 当前页为标题页时的绘制回调 */
    var pageListener: ConsumerAdapter? = null

    /** 用于更新书签菜单文案的视图回调 */
    var viewListener: ReaderMenuCallback? = null

    /** 当前阅读位置的字符偏移 */
    var chapterPosition = 0
        /**
         * Written only by updatePageIndex and updateChapterPosition; after updatePageIndex(-1) it
         * holds -1 to mark the chapter end.
         */
        private set

    /** 章节正文是否已完成排版分页 */
    var isLayouted = false
        /**
         * Becomes true at the end of layoutContent; nothing here sets it back to false.
         */
        private set

    /** 复用的离屏画布 */
    private val canvas = Canvas()

    /** 页脚右下角的指示图标，数值与配色由 [updateBookmark] 设置 */
    private val bookmark = BookmarkDrawable()

    /** 正文分词结果（排版中间量） */
    private val words = mutableListOf<String>()

    /** 章节标题换行后的文本行 */
    private val textLines = mutableListOf<TextLine>()

    /** 分页结果：标题页（如有）+ 正文页的扁平列表 */
    val pages = mutableListOf<PageItem>()

    /** 本章正文总字符数（[updatePageIndex] 用） */
    private var textLength: Long = 0

    /** 内容区可用宽度与正文行高（像素），由 [layoutContent] 计算 */
    var contentHeight: Float = 0f
    /**
     * Both are set only by layoutContent. drawPage uses contentHeight as the right edge of a
     * highlight on a line that is not full width, and lineHeight as the highlight's height.
     */
    var lineHeight: Float = 0f

    /** 需高亮的行标识（-1 表示无） */
    var highlightId = -1

    /** 高亮画笔（半透明蓝） */
    private val paint = Paint().apply { color = 0x4D0E52E5 }

    /** 经简繁转换后的章节正文 */
    var text: String = ""
        /**
         * textLength and the words laid out into pages come from this converted string, not from
         * content; it stays empty until updateText runs.
         */
        private set

    /** 绘制当前页到 [bitmap]：正文页逐行绘制，标题页交给 [pageListener] */
    fun draw(
        bookmarkDrawable: b_2,
        background: Bitmap,
        bitmap: Bitmap,
        layout: PageLayout,
    ) {
        // The index is clamped to the last page only to choose the page type here.
        val pageItem = pages[pageIndex.coerceAtMost(pages.size - 1)]
        if (pageItem is TextPage) {
            drawPage(bookmarkDrawable, background, bitmap, pageIndex, layout)
            return
        }
        if (pageItem is TitlePage) {
            // A title page is drawn entirely by the listener; with no listener set, the bitmap is
            // left untouched.
            pageListener?.onPageDrawn(bitmap)
        }
    }

    fun drawPage(
        color: b_2,
        defaultVal: Bitmap,
        bitmap: Bitmap,
        purchaseID: Int,
        pageLayout: PageLayout,
    ) {
        if (purchaseID >= pages.size) {
            updatePageIndex(chapterPosition.toLong())
        }
        canvas.setBitmap(bitmap)
        // The background is copied first so every later text and icon lands on top of it.
        canvas.drawBitmap(defaultVal, 0f, 0f, null)
        val paddingLeft = pageLayout.config.paddingLeft
        // Header baseline: titleGap plus titleMarginTop. Both branches below draw the header here.
        val startDashHeight = pageLayout.config.titleGap.toFloat() +
            pageLayout.config.titleMarginTop

        val pageTextPage = pages[purchaseID] as TextPage
        val paints = pageLayout.paints
        // Kind 0 pages carry the chapter title above their lines. The header shows bookName, and
        // the wrapped textLines follow inside the translated body area. Other pages show the title
        // in the header only.
        if (pageTextPage.kind == 0) {
            pageLayout.drawText(
                canvas,
                bookName,
                paddingLeft.toFloat(),
                startDashHeight,
            )
            // The body origin lies paints.g() plus one more titleGap below the header baseline.
            val bodyStartHeight = paints.g() + pageLayout.config.titleGap + startDashHeight
            // The canvas is saved in both branches so that the single restore after the line loop
            // removes the translate before the footer is drawn in page coordinates.
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), bodyStartHeight)
            // Title lines start spacingAfter below the body origin, and each next line is lower by
            // the ascent-to-descent span of paints.d.
            var top = pageLayout.config.spacingAfter.toFloat()
            val paint = paints.d as TextPaint
            val fontMetrics = paint.fontMetrics
            val height = abs(fontMetrics.ascent - fontMetrics.descent)
            for (textLine in textLines) {
                pageLayout.drawLine(
                    canvas,
                    title,
                    textLine,
                    0f,
                    top,
                )
                top += height
            }
        } else {
            pageLayout.drawText(canvas, title, paddingLeft.toFloat(), startDashHeight)
            val bodyStartHeight = paints.g() + pageLayout.config.titleGap + startDashHeight
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), bodyStartHeight)
        }

        System.currentTimeMillis()
        val pageLines = pageTextPage.lines
        for (textLine in pageLines) {
            // The highlight is drawn before the line's text, so the text lies over the translucent
            // rectangle.
            if (textLine.id == highlightId) {
                // An indented line's highlight starts after the measured width of a two-character
                // string under paints.b; other lines start at 0.
                val startX = if (textLine.indented) (paints.b as TextPaint).measureText("缩进") else 0f
                val top = textLine.top
                // A full-width line is highlighted to its own width, any other line to
                // contentHeight; the rectangle spans lineHeight down from the line's top.
                val endX = if (textLine.fullWidth) textLine.width else contentHeight
                canvas.drawRect(startX, top, endX, lineHeight + top, paint)
            }
            // Every line is passed the whole converted text. It gets layout.indent only when
            // config.isIndent is set, the same indent choice layoutContent made while laying out.
            com.bumptech.glide.d_2.i(
                canvas,
                text,
                textLine,
                pageLayout.textWidth,
                if (pageLayout.config.isIndent)
                    pageLayout.indent else 0f,
                paints.b as TextPaint,
                pageLayout.config.isJustified,
            )
        }
        System.currentTimeMillis()
        canvas.restore()
        // The footer baseline sits paints.g() above the bottom padding, level with the top of the
        // icon band set in layoutContent.
        val pageFinishDrawTop = pageLayout.height - pageLayout.config.paddingBottom -
            paints.g()
        // The clock is read at draw time, so a page shows the time at which it was last drawn.
        val timeText = AppUtil.formatDatetime(System.currentTimeMillis(), "HH:mm")
        pageLayout.drawText(canvas, timeText, paddingLeft.toFloat(), pageFinishDrawTop)
        // The icon's bounds come from layoutContent, and its value and colour come from
        // updateBookmark.
        bookmark.draw(canvas)

        // draw bookmark
        var isShowBookmark = true
        // A bookmark belongs to this page when its offset equals the page start, or lies after the
        // start and before the next page's start, or lies anywhere after the start on the last
        // page; e.g. with pages starting at 100 and 250, offsets 100 and 180 match and 250 does
        // not.
        bookmarkPosition.forEach {
            val position = it.toInt()
            // On the last page the index is clamped, so the "next" page is the page itself.
            val contine = pages[(purchaseID + 1).coerceAtMost(pages.size - 1)] as TextPage
            val startPosition = pageTextPage.charOffset
            val endPosition = position > startPosition && position < contine.charOffset
            val show = position > startPosition && if (purchaseID == pages.size - 1) true else endPosition
            LogHelper.logger.log("$position---->$startPosition------->${contine.charOffset}--------->$endPosition", 6)
            // Any matching bookmark draws the mark and clears isShowBookmark, which then selects
            // the popup's delete label.
            if (position == startPosition || show) {
                color.draw(canvas)
                isShowBookmark = false
            }
        }
        val callback = viewListener
        if (callback != null) {
            val readerListener = (callback as BookPageView2).readerListener
            if (readerListener != null) {
                val activity = readerListener as ReaderActivity
                val view = (activity.mPopupView.popupWindow as PopupWindow).contentView
                    .findViewById<IconTextView>(R.id.popup_reader_action_bookmark)
                // With no bookmark on the page the popup offers to add one; with a bookmark on it
                // the popup offers to delete it.
                if (isShowBookmark) {
                    view.setText(activity.getString(R.string.add_bookmark))
                } else {
                    view.setText(activity.getString(R.string.bookmark_delete))
                }
            }
        }
    }

    /** 按字符偏移 [pos] 重算当前页号 [pageIndex]（也更新 [chapterPosition]）；-1 表示本章末尾 */
    fun updatePageIndex(pos: Long) {
        // -1 asks for the chapter end, so the search uses textLength while chapterPosition keeps
        // -1.
        val target = if (pos == -1L) textLength else pos
        chapterPosition = pos.toInt()
        // With no pages the loop does nothing, and pageIndex keeps its value.
        val size = pages.size
        // Text pages are scanned in order. An exact offset match wins, the first page starting
        // beyond the target yields the page before it, and reaching the last page selects that
        // page; e.g. text pages at 0, 300 and 650 in slots 1 to 3 map 400 to 2, 650 to 3 and 900
        // to 3.
        for (index in 0..<size) {
            val item = pages[index] as? TextPage
            if (item == null) continue
            if (item.charOffset == target.toInt()) {
                this.pageIndex = index
                return
            }
            if (item.charOffset > target.toInt()) {
                this.pageIndex = index - 1
                return
            }
            if (index == pages.size - 1) {
                this.pageIndex = index
                return
            }
        }
    }

    /** 当前页类型：非正文页为 1，正文页为 0 */
    fun pageType(): Int = if (pages[pageIndex] !is TextPage) 1 else 0

    /** 是否存在下一页 */
    fun hasNextPage(): Boolean = pages.size - 1 > pageIndex

    /** 是否存在上一页 */
    fun hasPreviousPage(): Boolean = pageIndex > 0

    /** 由当前页号回算本章字符偏移（记录阅读位置） */
    fun updateChapterPosition() {
        // A title page has no offset, so chapterPosition keeps its previous value there.
        when (val pageItem = pages[pageIndex]) {
            is TitlePage -> {
            }

            is TextPage -> chapterPosition = pageItem.charOffset
        }
    }

    /** 跳转到指定页号（含越界保护）并更新字符偏移 */
    fun moveToPage(purchaseID: Int) {
        // Out-of-range indices are ignored, which leaves both the page and the offset unchanged.
        if (purchaseID >= 0 && purchaseID < pages.size) {
            pageIndex = purchaseID
            updateChapterPosition()
        }
    }

    /** 更新页脚指示图标的数值（下限为 0）与主题配色 */
    fun updateBookmark(
        level: Int,
        layout: PageLayout,
    ) {
        bookmark.apply {
            progress = maxOf(maxOf(0, level), minOf(100, level))
            invalidateSelf()
            val bgColor = layout.config.theme.colorValue
            paint.color = bgColor
            invalidateSelf()
        }
    }

    /** 去除空白、按语言配置做简繁转换并分词 */
    fun updateText(layout: PageLayout) {
        // The character class removes every ideographic space and '|' anywhere in the text; ASCII
        // spaces stay, as they part the words of a Latin text. Blank content becomes a placeholder
        // message, so layout always has text.
        val raw = content.replace(
            regex = "[\u3000|]*".toRegex(),
            "",
        ).ifBlank { "章节内容为空，您可向我们反馈该问题。" }

        // Only the zh_TW setting converts to traditional characters; every other language keeps
        // the stripped text.
        val converted = when (layout.config.language) {
            OptionConfig.LANG.zh_TW -> Converter.TRADITIONAL.convert(raw)
            else -> raw
        }
        text = converted
        // textLength is the length of the converted text, so updatePageIndex(-1) targets the end
        // of the text that is actually laid out.
        textLength = converted.length.toLong()

        // Clearing first keeps a second call from appending a second copy of the words.
        words.clear()
        words.addAll(PageLayout.splitWords(layout, converted))
    }

    /** 排版：度量分词、换行并切页 */
    fun layoutContent(layout: PageLayout) {
        // contentHeight receives the page width less both side paddings; e.g. width 1080 with
        // paddings of 48 gives 984.
        contentHeight = layout.width.toFloat() -
            layout.config.paddingLeft - layout.config.paddingRight
        val paints = layout.paints
        val fontMetrics = (paints.b as TextPaint).fontMetrics
        // lineHeight is the ascent-to-descent span of paints.b, the paint also handed to the line
        // drawing in drawPage.
        lineHeight = abs(fontMetrics.ascent - fontMetrics.descent)
        // 设置页脚图标位置
        val bookHeight = paints.g()
        val bookWidth = DensityUtil.dp(20f)
        // The icon is 20dp wide and sits right-aligned against paddingRight.
        val bookLeft = layout.width - layout.config.paddingRight - bookWidth
        // The band is bookHeight tall and ends paddingBottom above the page bottom, the same band
        // the footer clock uses.
        val bookTop = (layout.height - bookHeight - layout.config.paddingBottom).toFloat()
        // Insetting the top and bottom by half of (band height minus 8dp) leaves an icon about 8dp
        // tall, centred in the band; e.g. a 40px band with 8dp = 24px gives 8px insets and a 24px
        // icon.
        var mTopHeight = ((bookHeight - DensityUtil.dp(8f)) / 2).toFloat()

        bookmark.setBounds(bookLeft.toInt(), (bookTop + mTopHeight).toInt(), (bookLeft + bookWidth).toInt(), (bookTop + bookHeight - mTopHeight).toInt())
        val words = words
        val textWidth = layout.textWidth
        var indent: Float
        // This indent choice must match drawPage, which applies layout.indent under the same
        // config.isIndent test.
        if (layout.config.isIndent) {
            indent = layout.indent
        } else {
            indent = 0f
        }

        JsonUtils.measureWords(words, paints.b as TextPaint)
        val wordLayouts = JsonUtils.layoutWords(words, indent, textWidth)

        // The title is rewrapped on every layout; drawPage draws these textLines on kind 0 pages.
        val textLines = layout.splitText(title, null)
        this.textLines.clear()
        this.textLines.addAll(textLines)
        // The title block's height, passed to layoutLines, is the line count times the span of
        // paints.d plus the spacing before and after; e.g. 2 lines of 30px with spacings 20 and 10
        // give 90. A title with no lines gives 0.
        val titlePageHeight: Float = if (textLines.size != 0) {
            val f = (paints.d as TextPaint).fontMetrics
            val height = (abs(f.ascent - f.descent) * textLines.size).toFloat()
            height + layout.config.spacingAfter + layout.config.spacingBefore
        } else {
            0.0f
        }
        // The text area is the page height less paints.g() twice, two titleGaps and
        // titleMarginTop, and two bottom paddings.
        val textPageHeight = layout.height -
            (paints.g() + (layout.config.titleGap * 2 + layout.config.titleMarginTop)) -
            (paints.g() + layout.config.paddingBottom * 2)
        val lines = JsonUtils.layoutLines(
            titlePageHeight,
            textPageHeight,
            wordLayouts,
            lineHeight,
            layout.config.lineSpacing,
            layout.config.wordSpacing,
        )

        // Pages are rebuilt from scratch, so pageIndex points into the old list until
        // updatePageIndex below.
        pages.clear()
        // This is the same condition as hasCover, so the title page, when present, sits at index
        // 0.
        if (chapterId == 0 || showTitlePage) {
            pages.add(TitlePage())
        }

        pages.addAll(lines)
        // Restoring the page from chapterPosition keeps the reader at the same character offset
        // after a relayout.
        updatePageIndex(chapterPosition.toLong())
        // Set last, so isPrepared turns true only after pages and pageIndex are ready.
        isLayouted = true
    }

    // ---- The chapter under the names the page view uses ----

    /** The view that draws this chapter. */
    var drawer: BookPageView2? = null

    /** The read-aloud progress within the page, -1 when none. */
    var ttsProgress: Int = -1

    /** Whether the cover page stands before this chapter's text (see [layoutContent]). */
    val hasCover: Boolean
        get() = chapterId == 0 || showTitlePage

    /** Draws the cover page (see [pageListener]). */
    var coverDrawer: ConsumerAdapter?
        get() = pageListener
        set(value) {
            pageListener = value
        }

    /** The reading position (see [chapterPosition]); -1 stands for the chapter's end. */
    val position: Long
        get() = chapterPosition.toLong()

    /**
     * Mirrors isLayouted: true once layoutContent has finished.
     */
    val isPrepared: Boolean
        get() = isLayouted

    /** The bookmarks' character offsets as ints, kept in [bookmarkPosition]. */
    val bookmarkPositions: MutableList<Int> = object : AbstractMutableList<Int>() {
        // A live view: reads and writes go straight to bookmarkPosition, converting Long to Int
        // and back, so offsets beyond Int range are truncated when read.
        override val size: Int
            get() = bookmarkPosition.size

        override fun get(index: Int): Int = bookmarkPosition[index].toInt()

        override fun set(index: Int, element: Int): Int = bookmarkPosition.set(index, element.toLong()).toInt()

        override fun add(index: Int, element: Int) = bookmarkPosition.add(index, element.toLong())

        override fun removeAt(index: Int): Int = bookmarkPosition.removeAt(index).toInt()
    }

    /**
     * These aliases keep the page view's call names; reflow must still come before relayout, just
     * as updateText comes before layoutContent.
     */
    fun reflow(layout: PageLayout) = updateText(layout)

    fun relayout(layout: PageLayout) = layoutContent(layout)

    fun seekTo(pos: Long) = updatePageIndex(pos)

    fun updatePosition() = updateChapterPosition()

    fun updateBattery(level: Int, layout: PageLayout) = updateBookmark(level, layout)

    fun renderCurrentPage(bookmark: b_2, background: Bitmap, bitmap: Bitmap?, layout: PageLayout) {
        // draw indexes pages, so an empty list would throw; a missing bitmap leaves nothing to
        // draw on.
        if (bitmap == null || pages.isEmpty()) return
        draw(bookmark, background, bitmap, layout)
    }

    fun renderPage(bookmark: b_2, background: Bitmap, bitmap: Bitmap, index: Int, layout: PageLayout) =
        drawPage(bookmark, background, bitmap, index, layout)

    /** How far into the chapter the current page is, from above 0 to 1 on the last page. */
    fun readProgress(): Float = if (pages.isEmpty()) 0f else (pageIndex + 1f) / pages.size

    /** The character offset where the current page starts, as the reading position to save. */
    val textPageOffset: Long
        get() = (pages.getOrNull(pageIndex) as? TextPage)?.charOffset?.toLong() ?: chapterPosition.toLong()

    /** Whether the chapter has any page laid out. */
    fun hasContent(): Boolean = pages.isNotEmpty()

    /** The highlighted line ([highlightId]) of the current page, or null. */
    fun getStartHighLightLine(): TextLine? =
        (pages.getOrNull(pageIndex) as? TextPage)?.lines?.firstOrNull { it.id == highlightId }
}
