package app.bookstore.model

/**
 * 书单（专题）。Public JVM fields for the Java detail adapter; bookNum, readNum, summary and
 * subContent are other names for bookCount, readCount and intro.
 */
data class BookTopic(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val intro: String = "",
    @JvmField val cover: String = "",  //封面地址
    @JvmField val tag: String = "",
    @JvmField val bookCount: Int = 0,
    @JvmField val color: String = "",
    @JvmField val type: Int = 0,
    @JvmField val readCount: Int = 0,
    @JvmField val sort: Int = 0,
    @JvmField val createTime: Long = 0L,  //创建时间（秒）
) {
    @JvmField val bookNum: Int = bookCount
    @JvmField val readNum: Int = readCount
    @JvmField val summary: String = intro
    @JvmField val subContent: String = intro
}
