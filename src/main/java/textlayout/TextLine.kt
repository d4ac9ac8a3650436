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
}
