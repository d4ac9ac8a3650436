package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user who signed in on this device (`user`). The signed-in user is the one with a non-empty
 * [token] and the latest [loginTime]; signing out empties the token and keeps the row. [vipType] 9
 * marks a member until [vipExpireTime]. Times are in seconds.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey var id: Int = 0,
    var nick: String = "",
    var avatar: String = "",
    var mobile: String = "",
    var email: String = "",
    var emailVerify: Boolean = false,
    var registerTime: Long = 0L,
    var vipLevel: Int = 0,
    var vipType: Int = 0,
    var vipTime: Long = 0L,
    var vipExpireTime: Long = 0L,
    var coin: Int = 0,
    var premium: Int = 0,
    var dedicatedPremium: Int = 0,
    var checkIn: Boolean = false,
    var lastLoginType: Int = 0,
    var followAuthorNumber: Int = 0,
    var userIdentity: Int = 0,
    var shortStoryUser: Boolean = false,
    var token: String = "",
    var loginTime: Long = 0L,
)
