package entity

import app.bookstore.model.BookListInfo
import com.elritix.domain.model.SelectBook

/**
 * 书单详情：点赞收藏状态、作者、书单信息和书籍。
 */
data class ListDetail(
    val extendInfo: ExtendInfo = ExtendInfo(),
    val userInfo: UserInfo = UserInfo(),
    val bookList: BookListInfo = BookListInfo(),
    val book: List<SelectBook> = emptyList(),
)
