package book.model

import com.elritix.domain.model.Image

/**
 * bookUpdateState is the only defaulted field; since required fields follow it, callers leaving it
 * out must name every later argument. cover is nullable, and totalPv is kept as a String while
 * other counts are Int.
 */
data class Book(
    val id: Int,  //书籍id
    val sectionId: Int,
    val userId: Int,  //用户id
    val name: String,  //书籍名称
    val authorName: String,  //作家名称
    val label: String,  //书籍标签
    val intro: String,  //书籍简介
    val shortIntro: String,  //书籍简短介绍
    val tags: String,  //书籍标签
    val updateTime: Long,  //书籍更新日期
    val chapterCount: Int,  //章节总数
    val lastChapterId: Int,  //最后一章章节id
    val lastChapterTitle: String,  //最后一章章节标题
    val wordCount: Int,  //书籍字数
    val status: Int,
    val className: String,  //书籍标签
    val subclassName: String,  //小标签 比如 现言 古风等
    val wholeSubscribe: Boolean,
    val voteNumber: Int,  //投票书籍数量
    val readNumber: Int,  //阅读书籍数量
    val badgeText: String,  //标识文本
    val evaluation: String,  //读者评价
    val cover: Image?,
    val latestChapterUpdate: Long,  //最后一次章节更新时间
    val bookUpdateState: Boolean = false,
    val score: Float,  //读者评分
    val bookTag: String, //书籍特征标签
    val createTime: Long,  //创建时间
    val copyright: String,
    val isOriginal: Int, //是否为原版
    val ageClass: String, //分类字符串
    val authorHomeLink: String, //作家主页链接
    val totalPv: String, //浏览量
    val vipBookLabel: Int, //vip书籍分类
)
