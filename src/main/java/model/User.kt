/*
 * Holds the user's profile, reading stats and coin balances, each defaulting to zero, false or
 * empty text when absent.
 */
package model

/**
 * 用户资料与余额。nick is another name for nickName.
 */
data class User(
    val username: String = "",
    val sex: Int = 0,
    val vip: Boolean = false,
    val constellation: String = "",
    val nickName: String = "",
    val avatar: String = "",
    val isVip: Boolean = false,
    val vipCardTime: Long = 0L,
    val vipExpiredDate: Long = 0L,
    val age: Int = 0,
    val intro: String = "",
    val reading: Int = 0,
    val readingTime: Long = 0L,
    val score: Int = 0,
    val readingDays: Int = 0,
    val rank: Int = 0,
    val isSelected: Boolean = false,
    val chapters: Int = 0,
    val isMonth: Boolean = false,
    val premium: Int = 0,  //赠币
    val dedicatedPremium: Int = 0,  //专属赠币
) {
    /**
     * Reads nickName on each access, so it is empty whenever nickName is.
     */
    val nick: String get() = nickName
}
