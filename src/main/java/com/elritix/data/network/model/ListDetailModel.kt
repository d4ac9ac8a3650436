package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book list (book club) with its author, the user's state and its books.
 */
@JsonClass(generateAdapter = true)
data class ListDetailModel(
    @Json(name = "extend_info") val extendInfo: ExtendInfo = ExtendInfo(),
    @Json(name = "user_info") val userInfo: UserInfo = UserInfo(),
    @Json(name = "book_list") val bookList: BookList = BookList(),
    @Json(name = "books") val books: List<SelectBookModel> = emptyList()
) {
    /**
     * Whether the user liked or collected the list.
     */
    @JsonClass(generateAdapter = true)
    data class ExtendInfo(
        @Json(name = "liked") val liked: Boolean = false,
        @Json(name = "collected") val collected: Boolean = false
    )

    /**
     * The list's author.
     */
    @JsonClass(generateAdapter = true)
    data class UserInfo(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "nick_name") val nickName: String = "",
        @Json(name = "avatar") val avatar: String = "",
        @Json(name = "level") val level: Int = 0,
        @Json(name = "vip_level") val vipLevel: Int = 0
    )

    /**
     * The list itself.
     */
    @JsonClass(generateAdapter = true)
    data class BookList(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "book_count") val bookCount: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "intro") val intro: String = "",
        @Json(name = "collect_count") val collectCount: Int = 0,
        @Json(name = "like_count") val likeCount: Int = 0
    )
}
