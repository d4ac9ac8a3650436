package domain

import app.bookstore.model.BookReward

/**
 * 书籍打赏榜：打赏记录、总数和我的排名。
 */
data class BookRewardRanking(
    val rewards: List<BookReward> = emptyList(),
    val total: Int = 0,
    val myRank: Int = 0
)
