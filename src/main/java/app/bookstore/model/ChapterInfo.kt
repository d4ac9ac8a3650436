package app.bookstore.model

/**
 * 目录中的一个章节。
 *
 * Public JVM fields for the Java reader index. vip is 1 for a paid chapter; priceVipCoin is -1
 * when no VIP price is known.
 */
data class ChapterInfo(
    @JvmField val id: Int,  //章节id
    @JvmField val bookId: Int,  //书籍id
    @JvmField val name: String = "",  //章节标题
    @JvmField val vip: Int = 0,  //1 付费章节
    @JvmField val no: Int = 0,  //章节序号
    @JvmField val priceVipCoin: Long = -1L,
    @JvmField val priceCoin: Int = 0,
    @JvmField val date: Long = 0L,
) {
    /** 章节id（同 id） */
    @JvmField val chapterId: Int = id

    /** 章节标题（同 name） */
    @JvmField val title: String = name

    /** 章节类型（同 vip），1 为付费章节 */
    @JvmField val type: Int = vip

    /** 锁定状态（同 vip），0 为可直接阅读 */
    @JvmField val lockState: Int = vip

    /** 章节标题（同 name），as the comment rows read it */
    @JvmField val chapterTitle: String = name
}
