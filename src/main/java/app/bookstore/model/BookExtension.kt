package app.bookstore.model

/**
 * 书籍的本地阅读扩展信息：阅读进度、是否加入书架、自动订阅等。
 *
 * Public JVM fields for the Java shelf diff. detailAdded, readChapter and lastReadChapterTitle are
 * the names the screens use for favorite and chapterTitle.
 */
data class BookExtension(
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int = 0,  //最近阅读章节id
    @JvmField val chapterPosition: Int = 0,  //章节内阅读位置
    @JvmField val chapterIndex: Int = 0,
    @JvmField val chapterTitle: String = "",  //最近阅读章节标题
    @JvmField val readTime: Long = 0L,  //最近阅读时间
    @JvmField val favorite: Boolean = false,  //是否在书架
    @JvmField val autoSubscribe: Boolean = false,  //是否自动订阅
    @JvmField val lastChapterId: Int = 0,
    @JvmField val hasUpdate: Boolean = false,  //是否有更新
    @JvmField val note: String = "",
    @JvmField val label: String = "",
    @JvmField val flags: Int = 0,
    @JvmField val progress: Int = 0,
    @JvmField val readProgress: String? = null,  //阅读进度文案
    @JvmField val isLibRecommend: Boolean = false,  //是否书架推荐书
    @JvmField val recommendText: String? = null,  //推荐角标文案
    @JvmField val recommendColor: String? = null,  //推荐角标颜色，如 "#FF6A3D"
    @JvmField val isGift: Boolean = false,  //是否赠书
    @JvmField val groupId: Int = 0,  //推荐分组id
) {
    /** 最近阅读章节id（同 chapterId） */
    @JvmField val readChapterId: Int = chapterId

    /** 是否已加入书架（同 favorite） */
    @JvmField val detailAdded: Boolean = favorite

    /** 最近阅读章节标题（同 chapterTitle） */
    @JvmField val readChapter: String = chapterTitle

    /** 最近阅读章节标题（同 chapterTitle） */
    @JvmField val lastReadChapterTitle: String = chapterTitle
}
