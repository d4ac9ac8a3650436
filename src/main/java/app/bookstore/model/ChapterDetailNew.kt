package app.bookstore.model

import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.ChapterUnlockHint

/**
 * 新版章节详情：章节内容、解锁提示、用户余额与前后章节id。user is null when the response has no
 * balance.
 */
data class ChapterDetailNew(
    val canReport: Boolean = false,
    val chapterInfo: ChapterDetail = ChapterDetail(),
    val unlockHint: ChapterUnlockHint? = null,
    val canTip: Boolean = false,
    val recommendBooks: Int = 0,
    val user: Balance? = null,
    val hasPrev: Boolean = false,
    val prev: Int = 0,
    val next: Int = 0,
)
