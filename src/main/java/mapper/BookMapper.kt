package mapper

import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.AuthModel
import entity.UserEntity
import le.MessageResult
import mapping.toMessageResult

/**
 * Conversions of the account and benefits answers: server messages into results, and a login
 * answer into the signed-in user row.
 */
object BookMapper {

    /** The server's code and text. */
    fun mapMessage(model: MessageModel): MessageResult = model.toMessageResult()

    /** Same as [mapMessage]. */
    fun toMessageResult(model: MessageModel): MessageResult = model.toMessageResult()

    /**
     * The user row stored after a login: the profile of [model]'s base with its token, signed in
     * by [lastLoginType] now (seconds). accountType 2 marks a short-story user.
     */
    fun toAuthEntity(model: AuthModel, lastLoginType: Int): UserEntity {
        return with(model.base) {
            UserEntity(
                id = userId,
                nick = userName,
                avatar = userImage,
                email = email,
                emailVerify = isBindEmail,
                registerTime = registerTime,
                vipLevel = vipState,
                vipType = vipState,
                vipExpireTime = vipExpireTime,
                coin = coin,
                premium = premium,
                dedicatedPremium = dedicatedPremium,
                lastLoginType = lastLoginType,
                userIdentity = userRole,
                shortStoryUser = accountType == 2,
                token = model.token,
                loginTime = System.currentTimeMillis() / 1000
            )
        }
    }
}
