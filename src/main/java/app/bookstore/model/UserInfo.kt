/*
 * Immutable account snapshot with profile, contact, VIP, coin and status fields, where equality,
 * copy and toString cover only the nineteen constructor fields.
 */
package app.bookstore.model

data class UserInfo(
        val userId: Int,
        @JvmField val nick: String,
        @JvmField val avatar: String,
        val mobile: String,
        val email: String,
        val emailVerify: Boolean,
        val regTime: Long,
        val vipLevel: Int,
        val vipTime: Long,
        val vipExpiry: Long,
        val coin: Int,
        val premium: Int,
        val dedicatedPremium: Int,
        val checkIn: Boolean,
        val vipState: Boolean,
        val lastLoginType: Int,
        val followAuthorNumber: Int,
        val userIdentity: Int,
        val shortStoryUser: Boolean
){
    /** Whether the user has checked in today (same as checkIn). */
    val checkedIn: Boolean get() = checkIn

    /**
     * Labels userId as id and shortStoryUser under a different key, and omits checkedIn because it
     * is not a constructor property.
     */
    override fun toString(): String {
        return "User(id=$userId, nick=$nick, avatar=$avatar, mobile=$mobile" +
                ", email=$email, emailVerify=$emailVerify, regTime=$regTime" +
                ", vipLevel=$vipLevel, vipTime=$vipTime, vipExpiry=$vipExpiry" +
                ", coin=$coin, premium=$premium, dedicatedPremium=$dedicatedPremium" +
                ", checkIn=$checkIn, vipState=$vipState, lastLoginType=$lastLoginType" +
                ", followAuthorNumber=$followAuthorNumber, userIdentity=$userIdentity" +
                ", isShorStoryUser=$shortStoryUser)"
    }
}
