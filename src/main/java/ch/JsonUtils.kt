package ch

import android.text.TextPaint
import textlayout.TextLine
import textlayout.TextPage
import textlayout.TextWord
import java.util.IdentityHashMap

/**
 * The reader's text layout steps, run in this order by the page renderer:
 * [measureWords] measures the words of a chapter (as cut by PageLayout.splitWords: each line
 * break is a word of its own), [layoutWords] fills them into lines of the text width and
 * [layoutLines] cuts the lines into pages of the text height.
 */
object JsonUtils {

    /** The widths of the last measured word lists, kept until they are laid out. */
    private val widths = IdentityHashMap<List<String>, FloatArray>()

    private fun isBreak(word: String) = word == "\n" || word == "\r"

    /** Measures each word of [words] with [paint]; [layoutWords] uses the widths. */
    @Synchronized
    fun measureWords(words: List<String>, paint: TextPaint) {
        val result = FloatArray(words.size)
        for (i in words.indices) {
            val word = words[i]
            result[i] = if (isBreak(word)) 0f else paint.measureText(word)
        }
        widths.clear()
        widths[words] = result
    }

    /**
     * Fills [words] into lines no wider than [textWidth]; the first line of a paragraph starts
     * [indent] px in. A word wider than a line gets a line of its own. The character offsets of
     * the words count every word, breaks included, so they index the text the words were cut
     * from.
     */
    @Synchronized
    fun layoutWords(words: List<String>, indent: Float, textWidth: Float): List<TextLine> {
        val measured = widths[words] ?: FloatArray(words.size)
        val lines = ArrayList<TextLine>()
        var current = ArrayList<TextWord>()
        var currentWidth = 0f
        var paragraph = 0
        var lineStartsParagraph = true
        var paragraphStart = true
        var offset = 0

        fun finishLine(endOfParagraph: Boolean) {
            if (current.isEmpty()) return
            val lineIndent = if (lineStartsParagraph) indent else 0f
            val line = TextLine(
                words = current,
                startOfParagraph = lineStartsParagraph,
                endOfParagraph = endOfParagraph,
                offsetInText = current.first().offsetInText,
                indexOfParagraph = paragraph,
                width = currentWidth,
            )
            line.indent = lineIndent
            line.extraSpace = if (endOfParagraph) 0f else (textWidth - lineIndent - currentWidth).coerceAtLeast(0f)
            lines.add(line)
            current = ArrayList()
            currentWidth = 0f
            lineStartsParagraph = endOfParagraph
            if (endOfParagraph) paragraph++
        }

        for (i in words.indices) {
            val text = words[i]
            if (isBreak(text)) {
                finishLine(true)
                lineStartsParagraph = true
                paragraphStart = true
                offset += text.length
                continue
            }
            val available = textWidth - (if (lineStartsParagraph) indent else 0f)
            if (current.isNotEmpty() && currentWidth + measured[i] > available) {
                finishLine(false)
            }
            if (current.isEmpty() && text.isBlank()) {
                // A blank between words is not carried to the start of the next line.
                offset += text.length
                continue
            }
            val nextIsBreak = i + 1 >= words.size || isBreak(words[i + 1])
            val word = TextWord(
                offsetInText = offset,
                length = text.length,
                startOfParagraph = paragraphStart,
                endOfParagraph = nextIsBreak,
                allowBreak = true,
                allowJustify = true,
                hyphen = false,
                text = text,
            )
            word.wordWidth = measured[i]
            current.add(word)
            currentWidth += word.wordWidth
            paragraphStart = false
            offset += text.length
        }
        finishLine(true)
        return lines
    }

    /**
     * Cuts [lines] into pages of [pageHeight] px. The first page keeps [firstPageTop] px free
     * for the chapter title. A line takes [lineHeight] plus [lineSpacing], the last line of a
     * paragraph [lineHeight] plus [paragraphSpacing]. Each line gets its number in the chapter
     * and its top within the page's text area.
     */
    fun layoutLines(
        firstPageTop: Float,
        pageHeight: Float,
        lines: List<TextLine>,
        lineHeight: Float,
        lineSpacing: Float,
        paragraphSpacing: Float,
    ): List<TextPage> {
        val pages = ArrayList<TextPage>()
        var top = firstPageTop
        var pageLines = ArrayList<TextLine>()

        fun finishPage() {
            pages.add(
                TextPage(
                    indexOfPage = pages.size,
                    lines = pageLines,
                    offsetInText = pageLines.firstOrNull()?.offsetInText ?: 0,
                    remainingSpace = (pageHeight - top).coerceAtLeast(0f),
                    totalHeight = pageHeight,
                )
            )
            pageLines = ArrayList()
            top = 0f
        }

        for ((index, line) in lines.withIndex()) {
            if (pageLines.isNotEmpty() && top + lineHeight > pageHeight) {
                finishPage()
            }
            line.id = index
            line.top = top
            pageLines.add(line)
            top += lineHeight + if (line.endOfParagraph) paragraphSpacing else lineSpacing
        }
        if (pageLines.isNotEmpty() || pages.isEmpty()) {
            finishPage()
        }
        return pages
    }
}
