package textlayout

/**
 * 行信息
 *
 * @param [words] words
 * @param [startOfParagraph] 是不是段落之首
 * @param [endOfParagraph] 是不是段落的末尾
 * @param [offsetInText] offsetInText
 * @param [indexOfParagraph] 属于那一段
 * @param [width] width
 */
data class TextLine(
    val words: ArrayList<TextWord>,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean,
    val offsetInText: Int,
    val indexOfParagraph: Int,
    val width: Float
) {
    //额外剩余空间
    var extraSpace: Float = 0f

    /** The line's number within its chapter (set when the lines are cut into pages), -1 before. */
    var id: Int = -1

    /** The line's top within the text area of its page, in px (set when cut into pages). */
    var top: Float = 0f

    /** The first-line indent this line starts with, in px (0 unless it starts a paragraph). */
    var indent: Float = 0f

    /** Whether the line starts a paragraph and so begins after the indent. */
    val indented: Boolean
        get() = startOfParagraph

    /** Whether the line fills the text width (every line but a paragraph's last). */
    val fullWidth: Boolean
        get() = !endOfParagraph

    /** The character offset where the line starts. */
    val start: Int
        get() = offsetInText

    /** The character offset just after the line's last word. */
    val end: Int
        get() = words.lastOrNull()?.let { it.offsetInText + it.length } ?: offsetInText
}
