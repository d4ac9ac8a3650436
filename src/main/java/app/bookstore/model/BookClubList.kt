package app.bookstore.model

import entity.ListDetail

/**
 * 书单广场：各书单详情。
 */
data class BookClubList(
    val listDetails: List<ListDetail> = emptyList()
)
