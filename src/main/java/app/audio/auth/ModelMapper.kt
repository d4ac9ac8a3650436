package app.audio.auth

import android.view.View
import app.bookstore.model.RecommendSection
import app.bookstore.model.UserInfo
import entity.PaymentOrderData
import entity.UserEntity
import app.store.recommend.ItemListener
import app.store.recommend.RecommendBaseAdapter
import com.elritix.data.network.model.PaymentOrderModel

/**
 * The mapping helpers of this package (CoreStore.kt) as callers elsewhere reach them.
 */
object ModelMapper {

    /** The section adapter for the layout [type] of [recommend]. */
    @JvmStatic
    fun createItemHolder(type: Int, recommend: RecommendSection, listener: ItemListener): RecommendBaseAdapter =
        app.audio.auth.createItemHolder(type, recommend, listener)

    /** How many items the sections before [position] hold; the offset of the section at [position]. */
    @JvmStatic
    fun countItems(position: Int, recommends: List<RecommendSection>): Int =
        getItemCountBefore(position, recommends)

    /** The clicks of [view] as an observable. */
    @JvmStatic
    fun viewClicks(view: View) = view.viewClicks()

    /** The stored user as the app's user info; a member while vipType is 9 and the time has not run out. */
    @JvmStatic
    fun toDomain(entity: UserEntity): UserInfo = UserInfo(
        entity.id,
        entity.nick,
        entity.avatar,
        entity.mobile,
        entity.email,
        entity.emailVerify,
        entity.registerTime,
        entity.vipLevel,
        entity.vipTime,
        entity.vipExpireTime,
        entity.coin,
        entity.premium,
        entity.dedicatedPremium,
        entity.checkIn,
        entity.vipType == 9 && entity.vipExpireTime > System.currentTimeMillis() / 1000,
        entity.lastLoginType,
        entity.followAuthorNumber,
        entity.userIdentity,
        entity.shortStoryUser
    )

    /** The server's order as the row kept on the device, of the kind [orderType]. */
    @JvmStatic
    fun toOrder(model: PaymentOrderModel, orderType: Int): PaymentOrderData = PaymentOrderData(
        skuId = model.skuId,
        id = model.id,
        coin = model.coin,
        premium = model.premium,
        price = model.price,
        createTime = model.createTime,
        status = model.status,
        channel = model.channel,
        orderType = orderType
    )
}
