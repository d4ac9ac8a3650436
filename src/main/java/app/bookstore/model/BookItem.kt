package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * 书城、书架、搜索等列表里用到的书籍信息。
 *
 * Fields are public JVM fields so the Java adapters can read them directly. The properties in the
 * body are the other names the screens use for the same values (title for name, desc for intro,
 * words for wordCount, image for cover...); they are fixed when the item is built.
 */
data class BookItem(
    @JvmField val id: Int = 0,  //书籍id
    @JvmField val commentCount: Int = 0,  //评论数
    @JvmField val sectionId: Int = 0,
    @JvmField val name: String = "",  //书籍名称
    @JvmField val authorName: String = "",  //作家名称
    @JvmField val subcategory: String = "",  //小分类
    @JvmField val intro: String = "",  //书籍简介
    @JvmField val shortIntro: String = "",  //书籍简短介绍
    @JvmField val updateNotice: String = "",  //更新公告
    @JvmField val updateTime: Long = 0L,  //书籍更新时间（秒）
    @JvmField val chapterCount: Int = 0,  //章节总数
    @JvmField val wordCount: Int = 0,  //书籍字数
    @JvmField val lastChapterTitle: String = "",  //最后一章章节标题
    @JvmField val readNum: Int = 0,  //阅读人数
    @JvmField val lastChapterId: Int = 0,  //最后一章章节id
    @JvmField val label: String = "",  //书籍标签
    @JvmField val category: String = "",  //分类
    @JvmField val subscribeAll: Boolean = false,  //是否整本订阅
    @JvmField val status: Int = 0,  //2 完结，其余连载
    @JvmField val vipBookLabel: Int = 0,  //vip书籍分类
    @JvmField val sourceUrl: String = "",
    @JvmField val bookTags: String = "",  //书籍特征标签
    @JvmField val cover: Image? = null,  //封面
    @JvmField val cacheTime: Long = 0L,  //缓存时间（秒）
    @JvmField val autoSubscribe: Boolean = false,  //是否自动订阅
    @JvmField val score: Float = 0f,  //读者评分
    @JvmField val copyright: String = "",
    @JvmField val createTime: Long = 0L,  //创建时间
    @JvmField val ageClass: String = "",  //年龄分级，如 "13+"
    @JvmField val totalPv: String = "",  //浏览量
    @JvmField val badgeText: String = "",  //标识文本
    @JvmField val authorAvatar: String = "",  //作家头像
    @JvmField val originalName: String = "",  //原书名
    @JvmField val bookType: Int = 0,
    @JvmField val sourceType: Int = 0,
    @JvmField val rewardCount: Int = 0,  //打赏数
    @JvmField val readChapterId: Int? = null,
    @JvmField val readChapterTitle: String? = null,
    @JvmField val readTime: Long? = null,
    @JvmField val lastChapterCount: Int = 0,  //上次记录的章节数，与 chapterCount 不同时需刷新目录
    @JvmField val isExclusive: Boolean = false,  //是否独家
    @JvmField val groupId: Int = 0,
    @JvmField val visible: Boolean = true,
    @JvmField val traceId: String = "",
) {
    /** 书名（同 name） */
    @JvmField val title: String = name

    /** 作者（同 authorName） */
    @JvmField val author: String = authorName

    /** 简介（同 intro） */
    @JvmField val desc: String = intro

    /** 字数（同 wordCount） */
    @JvmField val words: Int = wordCount

    /** 章节总数（同 chapterCount） */
    @JvmField val totalCount: Int = chapterCount

    /** 封面（同 cover） */
    @JvmField val image: Image? = cover

    /** 竖版封面地址，没有封面时为空串 */
    @JvmField val coverUrl: String = cover?.vert ?: ""

    /** 小分类（同 subcategory） */
    @JvmField val subclassName: String = subcategory

    /** 分类（同 category） */
    @JvmField val categoryName: String = category

    /** 小分类（同 subcategory） */
    @JvmField val subcategoryName: String = subcategory

    /** 年龄分级（同 ageClass） */
    @JvmField val ageRating: String = ageClass

    /** 最后更新时间（同 updateTime） */
    @JvmField val lastUpdateTime: Long = updateTime

    /** 角标文本（同 badgeText） */
    @JvmField val badge: String = badgeText

    /** 连载状态（同 status）：2 完结，其余连载 */
    @JvmField val serialStatus: Int = status

    /** 书籍id（同 id） */
    @JvmField val bookId: Int = id

    /** 章节总数（同 chapterCount） */
    @JvmField val totalChapters: Int = chapterCount

    /** 简介（同 intro） */
    @JvmField val description: String = intro

    /** 阅读人数（同 readNum） */
    @JvmField val readNumber: Int = readNum
}
