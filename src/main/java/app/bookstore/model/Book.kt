package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * 书籍详情（书架收藏、书籍详情页、评论页使用）。
 *
 * id is a public JVM field for the Java click handlers. readChapterTitle is filled in after
 * loading, from the local reading record.
 */
data class Book(
    @JvmField val id: Int = 0,  //书籍id
    val name: String = "",  //书籍名称
    val author: String = "",  //作者
    val intro: String = "",  //简介
    val cover: Image? = null,  //封面
    val categoryName: String = "",  //分类
    val subcategoryName: String = "",  //子分类
    val status: Int = 0,  //2 完结
    val wordCount: Int = 0,  //字数
    val readCount: Int = 0,  //阅读数
    val score: Int = 0,  //评分（投票数）
    val tags: String = "",  //标签
    val latestChapter: String = "",  //最新章节标题
    val latestRead: String? = null,  //最近阅读章节
    val updateTime: Long = 0L,  //更新时间（秒）
    val ageRating: String = "",  //年龄分级
    val remark: String = "",  //编辑点评
    var readChapterTitle: String? = null,  //已读到的章节标题
) {
    /** 书名（同 name） */
    val title: String get() = name

    /** 书籍id（同 id） */
    val bookId: Int get() = id

    /** 连载状态（同 status），2 为完结 */
    val serialStatus: Int get() = status
}
