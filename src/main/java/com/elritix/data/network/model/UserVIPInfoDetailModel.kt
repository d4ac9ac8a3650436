package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * VIP page: recharge options, privileges and the user's VIP state.
 */
@JsonClass(generateAdapter = true)
data class UserVIPInfoDetailModel(
    @Json(name = "recharge") val recharge: List<UserVIPRechargeModel> = emptyList(),
    @Json(name = "privilege_info") val privilegeInfo: PrivilegeInfo = PrivilegeInfo(),
    @Json(name = "has_selected_book") val hasSelectedBook: Boolean = false,
    @Json(name = "vip_expired") val vipExpired: Boolean = false
) {
    /**
     * The VIP privileges.
     */
    @JsonClass(generateAdapter = true)
    data class PrivilegeInfo(
        @Json(name = "first_buy") val firstBuy: List<FirstBuy> = emptyList(),
        @Json(name = "level") val level: Int = 0,
        @Json(name = "privileges") val privileges: List<Privilege> = emptyList(),
        @Json(name = "books") val books: List<Book> = emptyList(),
        @Json(name = "title") val title: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "link") val link: String = ""
    )

    /**
     * A first-purchase bonus.
     */
    @JsonClass(generateAdapter = true)
    data class FirstBuy(
        @Json(name = "title") val title: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "icon") val icon: String = ""
    )

    /**
     * One privilege.
     */
    @JsonClass(generateAdapter = true)
    data class Privilege(
        @Json(name = "title") val title: String = "",
        @Json(name = "icon") val icon: String = ""
    )

    /**
     * A book free for VIPs.
     */
    @JsonClass(generateAdapter = true)
    data class Book(
        @Json(name = "cover") val cover: Cover? = null,
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "price") val price: Int = 0,
        @Json(name = "origin_price") val originPrice: Int = 0
    )

    /**
     * A cover image url.
     */
    @JsonClass(generateAdapter = true)
    data class Cover(
        @Json(name = "url") val url: String = ""
    )
}
