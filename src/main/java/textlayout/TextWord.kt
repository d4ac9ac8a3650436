package textlayout

/**
 *  单词信息
 *
 * @param [offsetInText] 起始位置
 * @param [length] 长度
 * @param [startOfParagraph] 段落之首
 * @param [endOfParagraph] 段落之末
 * @param [allowBreak] 是否允许断行
 * @param [allowJustify] 允许平均分
 * @param [hyphen] 是否有连接号
 * @param [text] 这个单词对应的文本
 */
data class TextWord(
    val offsetInText: Int,
    val length: Int,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean,
    val allowBreak: Boolean,
    val allowJustify: Boolean,
    val hyphen: Boolean,
    val text: CharSequence,
) {
    //宽度
    var wordWidth : Float = 0f
}
