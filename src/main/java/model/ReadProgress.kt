package model

/**
 * 阅读进度记录：章节、章节序号、已读页数和章节标题。
 */
data class ReadProgress(
    val chapterId: String = "",
    val chapterIndex: Int = 0,
    val count: Int = 0,
    val chapterTitle: String = "",
)
