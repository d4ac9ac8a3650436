package group.deny.app.reader

/** 阅读内容项：章节ID、位置、翻页方向、自动翻页标记及章节排版容器 */
data class ContentItem(
    val chapterId: Int,

    val position: Int,
    val direction: Int,
    val autoFlip: Boolean,
    val chapterItem: PageRenderer,
)
