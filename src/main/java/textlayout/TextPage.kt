package textlayout

/**
 * 一页文字
 *
 * @param [indexOfPage] indexOfPage
 * @param [lines] 行信息列表
 * @param [offsetInText] 这一页开始的offset
 * @param [remainingSpace] 剩余文本框可用区域高度
 * @param [totalHeight] 文本框总的可用高度
 *
 * @constructor 创建分页内容
 *
 */
data class TextPage(
    val indexOfPage: Int,
    val lines: List<TextLine>,
    val offsetInText: Int,
    val remainingSpace: Float,
    val totalHeight: Float
) : PageItem() {
    /** 0 for the chapter's first page (it carries the chapter title), 1 for the others. */
    var kind: Int = if (indexOfPage == 0) 0 else 1

    /** The character offset where this page starts. */
    val charOffset: Int
        get() = offsetInText

    val start: Int
        get() = offsetInText
}
