package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book as cached in the `book` table. Times are in seconds; [lastUpdateTime] is when the row was
 * written, and a cached book older than 30 minutes is fetched again.
 */
@Entity(tableName = "book")
data class BookDetail(
    @PrimaryKey var id: Int = 0,
    var name: String = "",
    var authorName: String = "",
    var authorAvatar: String = "",
    var sectionId: Int = 0,
    var category: String = "",
    var subcategory: String = "",
    var intro: String = "",
    var shortIntro: String = "",
    var label: String = "",
    var bookTags: String = "",
    var coverVert: String = "",
    var coverHorz: String = "",
    var chapterCount: Int = 0,
    var wordCount: Int = 0,
    var status: Int = 0,
    var lastChapterId: Int = 0,
    var lastChapterTitle: String = "",
    var updateTime: Long = 0L,
    var updateNotice: String = "",
    var createTime: Long = 0L,
    var readNum: Int = 0,
    var commentCount: Int = 0,
    var rewardCount: Int = 0,
    var subscribeAll: Boolean = false,
    var vipBookLabel: Int = 0,
    var score: Float = 0f,
    var copyright: String = "",
    var ageClass: String = "",
    var totalPv: String = "",
    var badgeText: String = "",
    var originalName: String = "",
    var bookType: Int = 0,
    var sourceType: Int = 0,
    var isExclusive: Boolean = false,
    var freEnd: Boolean = false,
    var lastUpdateTime: Long = 0L,
)
