package pagelayout

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import com.google.common.reflect.x_2
import group.deny.reader.config.ReaderConfig
import group.deny.reader.config.ReaderConfigListener
import textlayout.TextLine
import textlayout.TextPage
import textlayout.TextWord
import kotlin.math.abs

/**
 * Lays chapter text out into pages for a page of [width] by [height] px with the options of
 * [config]. [paints] is the reader's paint holder (kind 12): its b is the body text paint, c the
 * background paint and d the bold title paint.
 *
 * Text is cut into words (one CJK character, or a run of latin letters and digits, with the
 * punctuation that must stay on its line), the words are filled into lines of the text width,
 * and the lines into pages of the text height; a paragraph ends at each line break.
 */
class PageLayout(val paints: x_2, val config: ReaderConfig) : ReaderConfigListener {

    init {
        // The paints follow the options from the start and after each change; this listener is
        // added first, so the paints are set before the page view lays out again.
        applyConfig()
        config.addListener(this)
    }

    override fun onConfigChanged(backgroundChanged: Boolean, colorChanged: Boolean, fontSizeChanged: Boolean) {
        applyConfig()
    }

    /** The text area's insets, as the page gestures read them. */
    val inner = Insets()

    /** The header row, as the page gestures read it. */
    val outer = Header()

    inner class Insets {
        /** Where the text starts on the left. */
        fun leftInset(): Float = config.paddingLeft

        /** The gap under the header row (it stands above and below the header text). */
        fun topInset(): Float = config.titleGap

        /** The header's distance from the top of the page. */
        fun topOffset(): Float = config.titleMarginTop
    }

    inner class Header {
        /** The height of the header row. */
        fun headerHeight(): Float = paints.g()
    }

    /** The reader options the pages are laid out with, as the drawer tabs name them. */
    val readerTheme: ReaderConfig
        get() = config

    var width: Float = 0f
    var height: Float = 0f

    val textPaint: TextPaint
        get() = paints.b as TextPaint

    val titlePaint: TextPaint
        get() = paints.d as TextPaint

    /** The width the text lines may take. */
    val textWidth: Float
        get() = width - config.paddingLeft - config.paddingRight

    /** The first-line indent: the width of two body characters. */
    val indent: Float
        get() = if (config.indent) textPaint.measureText("\u3000\u3000") else 0f

    /** The body line height, from ascent to descent of the body paint. */
    val lineHeight: Float
        get() {
            val metrics = textPaint.fontMetrics
            return abs(metrics.ascent - metrics.descent)
        }

    /** The height of the header or footer row (secondary text size). */
    val headerHeight: Float
        get() {
            val paint = Paint(textPaint)
            paint.textSize = config.secondaryTextSize
            val metrics = paint.fontMetrics
            return abs(metrics.ascent - metrics.descent)
        }

    /** Where the body text starts: under the header row and its margins. */
    val textTop: Float
        get() = config.headerTop + headerHeight + config.headerBottom + config.paddingTop

    /** The height left for body text: the page less header and footer rows with their margins. */
    val textHeight: Float
        get() = height - textTop - (headerHeight + config.paddingBottom * 2)

    /** Applies the option's sizes and the theme's text colour to the paints. */
    fun applyConfig() {
        textPaint.textSize = config.textSize
        textPaint.color = config.theme.textColor()
        titlePaint.textSize = config.textSize * 1.3f
        titlePaint.color = config.theme.textColor()
        (paints.c as Paint).color = config.theme.colorValue
        (paints.c as Paint).textSize = config.secondaryTextSize
    }

    /** Cuts [text] into words: paragraphs end at line breaks. */
    fun splitWords(text: CharSequence): List<TextWord> {
        val words = ArrayList<TextWord>()
        var index = 0
        val length = text.length
        var paragraphStart = true
        while (index < length) {
            val c = text[index]
            if (c == '\n' || c == '\r') {
                // A break ends the paragraph of the word before it.
                if (words.isNotEmpty() && !words.last().endOfParagraph) {
                    val last = words.removeAt(words.size - 1)
                    words.add(last.copy(endOfParagraph = true).also { it.wordWidth = last.wordWidth })
                }
                paragraphStart = true
                index++
                continue
            }
            if (paragraphStart && (c == ' ' || c == '\u3000' || c == '\t')) {
                // Leading blanks of a paragraph are replaced by the indent.
                index++
                continue
            }
            var end = index + 1
            if (isLatin(c)) {
                while (end < length && isLatin(text[end])) end++
            }
            // Closing punctuation stays with the word before it.
            while (end < length && isClosingPunctuation(text[end])) end++
            val wordText = text.subSequence(index, end)
            val nextIsBreak = end >= length || text[end] == '\n' || text[end] == '\r'
            val word = TextWord(
                offsetInText = index,
                length = end - index,
                startOfParagraph = paragraphStart,
                endOfParagraph = nextIsBreak,
                allowBreak = !isLatin(c) || (end < length && text[end] == ' '),
                allowJustify = true,
                hyphen = false,
                text = wordText,
            )
            word.wordWidth = textPaint.measureText(wordText, 0, wordText.length)
            words.add(word)
            paragraphStart = false
            index = end
        }
        return words
    }

    /** Fills [words] into lines no wider than [textWidth]; a too long word gets a line of its own. */
    fun splitLines(words: List<TextWord>): List<TextLine> {
        val lines = ArrayList<TextLine>()
        val maxWidth = textWidth
        var current = ArrayList<TextWord>()
        var currentWidth = 0f
        var paragraph = 0
        var lineStartsParagraph = true

        fun finishLine(endOfParagraph: Boolean) {
            if (current.isEmpty()) return
            val line = TextLine(
                words = current,
                startOfParagraph = lineStartsParagraph,
                endOfParagraph = endOfParagraph,
                offsetInText = current.first().offsetInText,
                indexOfParagraph = paragraph,
                width = currentWidth,
            )
            val available = maxWidth - (if (lineStartsParagraph) indent else 0f)
            line.extraSpace = if (endOfParagraph || !config.justify) 0f else (available - currentWidth).coerceAtLeast(0f)
            lines.add(line)
            current = ArrayList()
            currentWidth = 0f
            lineStartsParagraph = endOfParagraph
            if (endOfParagraph) paragraph++
        }

        for (word in words) {
            val available = maxWidth - (if (lineStartsParagraph) indent else 0f)
            if (current.isNotEmpty() && currentWidth + word.wordWidth > available) {
                finishLine(false)
            }
            current.add(word)
            currentWidth += word.wordWidth
            if (word.endOfParagraph) {
                finishLine(true)
            }
        }
        finishLine(true)
        return lines
    }

    /**
     * Lays [text] out into pages. The first page leaves [firstPageTop] px for the chapter title.
     * Lines are spaced by the line spacing, paragraphs by the paragraph spacing.
     */
    fun paginate(text: CharSequence, firstPageTop: Float = 0f): List<TextPage> {
        applyConfig()
        val lines = splitLines(splitWords(text))
        val pages = ArrayList<TextPage>()
        val total = textHeight
        var available = total - firstPageTop
        var pageLines = ArrayList<TextLine>()
        val lineHeight = lineHeight
        for (line in lines) {
            val needed = lineHeight + if (line.endOfParagraph) config.paragraphSpacing else config.lineSpacing
            if (pageLines.isNotEmpty() && available < lineHeight) {
                pages.add(TextPage(pages.size, pageLines, pageLines.first().offsetInText, available, total))
                pageLines = ArrayList()
                available = total
            }
            pageLines.add(line)
            available -= needed
        }
        if (pageLines.isNotEmpty() || pages.isEmpty()) {
            pages.add(TextPage(pages.size, pageLines, pageLines.firstOrNull()?.offsetInText ?: 0, available, total))
        }
        return pages
    }

    /** Draws [page] of [text] at the text area of [canvas]; the first page starts [firstPageTop] lower. */
    fun drawPage(canvas: Canvas, page: TextPage, firstPageTop: Float = 0f) {
        val paint = textPaint
        val metrics = paint.fontMetrics
        var y = textTop + (if (page.indexOfPage == 0) firstPageTop else 0f) - metrics.ascent
        for (line in page.lines) {
            var x = config.paddingLeft + if (line.startOfParagraph) indent else 0f
            val gaps = (line.words.size - 1).coerceAtLeast(1)
            val gap = line.extraSpace / gaps
            for (word in line.words) {
                canvas.drawText(word.text, 0, word.text.length, x, y, paint)
                x += word.wordWidth + gap
            }
            y += lineHeight + if (line.endOfParagraph) config.paragraphSpacing else config.lineSpacing
        }
    }

    /** Draws a header or footer [text] at [x], with its top at [top], in the secondary size. */
    fun drawText(canvas: Canvas, text: String, x: Float, top: Float) {
        val paint = TextPaint(textPaint)
        paint.textSize = config.secondaryTextSize
        paint.alpha = 0x99
        canvas.drawText(text, x, top - paint.fontMetrics.ascent, paint)
    }

    /** Wraps a chapter [title] into lines of the title paint, as plain strings. */
    fun splitTitle(title: String): List<String> {
        val result = ArrayList<String>()
        var start = 0
        while (start < title.length) {
            val count = titlePaint.breakText(title, start, title.length, true, textWidth, null).coerceAtLeast(1)
            result.add(title.substring(start, start + count))
            start += count
        }
        return result
    }

    /**
     * Wraps [text] (a chapter or book title) into lines of the title paint no wider than
     * [maxWidth] (the text width when null). Each line's words are its characters.
     */
    fun splitText(text: String, maxWidth: Float?): List<TextLine> {
        val width = maxWidth ?: textWidth
        val paint = titlePaint
        val lines = ArrayList<TextLine>()
        var start = 0
        while (start < text.length) {
            val count = paint.breakText(text, start, text.length, true, width, null).coerceAtLeast(1)
            val words = ArrayList<TextWord>()
            for (i in start until start + count) {
                val word = TextWord(i, 1, i == start, i == start + count - 1, true, false, false, text.subSequence(i, i + 1))
                word.wordWidth = paint.measureText(text, i, i + 1)
                words.add(word)
            }
            val end = start + count
            lines.add(TextLine(words, start == 0, end >= text.length, start, 0, paint.measureText(text, start, end)))
            start = end
        }
        return lines
    }

    /** Draws the title [line] of [text] with the title paint at [x], its top at [top]. */
    fun drawLine(canvas: Canvas, text: String, line: TextLine, x: Float, top: Float) {
        val paint = titlePaint
        canvas.drawText(text, line.start, line.end, x, top - paint.fontMetrics.ascent, paint)
    }

    companion object {
        /**
         * Cuts [text] into the words the page renderer lays out: one CJK character, or a run of
         * latin letters and digits, each with the closing punctuation that must stay on its line;
         * each line break is a word of its own. The words together are [text] again, so their
         * lengths give the character offsets.
         */
        @JvmStatic
        fun splitWords(layout: PageLayout, text: CharSequence): List<String> {
            val words = ArrayList<String>()
            var index = 0
            val length = text.length
            while (index < length) {
                val c = text[index]
                if (c == '\n' || c == '\r') {
                    words.add(c.toString())
                    index++
                    continue
                }
                var end = index + 1
                if (layout.isLatin(c)) {
                    while (end < length && layout.isLatin(text[end])) end++
                }
                while (end < length && layout.isClosingPunctuation(text[end])) end++
                words.add(text.subSequence(index, end).toString())
                index = end
            }
            return words
        }
    }

    private fun isLatin(c: Char): Boolean =
        c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '\'' || c == '-' || (c.code in 0xC0..0x24F)

    private fun isClosingPunctuation(c: Char): Boolean =
        "，。、；：？！…—）》」』】〕,.;:?!)]}\"”’".indexOf(c) >= 0
}
