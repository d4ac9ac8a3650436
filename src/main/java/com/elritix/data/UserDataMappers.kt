package com.elritix.data

import app.bookstore.model.PrivilegeItem
import app.bookstore.model.DiscountCardData
import app.bookstore.model.MessageItem
import app.bookstore.model.ShelfBookResult
import app.bookstore.model.UserBadge
import app.bookstore.model.UserInfo
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscountProductModel
import com.elritix.data.network.model.MessageItemModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.domain.model.DialogRecommend
import data.converter.toDialogRecommend
import data.converter.toUser
import data.converter.toUserBadge
import data.converter.toUserFeed
import data.converter.toUserVipInfoDetail
import domain.PaginationResult
import entity.UserEntity
import entity.UserVipInfoDetail
import le.MessageResult
import local.toDomainUser
import mapping.toMessageResult
import model.User
import model.UserFeed

// The conversions UserDataRepository applies to the account answers and the stored users.

/** The signed-in user as the screens observe it. */
internal fun UserEntity.toRxUserModel(): UserInfo = toDomainUser()

/** A user of the login history. */
internal fun UserEntity.toUserModel(): UserInfo = toDomainUser()

/** The user's discount as the screens show it. */
internal fun com.elritix.data.network.model.DiscountInfoModel.toDiscountModel(): model.DiscountInfo =
    model.DiscountInfo(discount, name, description, expireTime)

/** The VIP and discount details. */
internal fun UserVIPInfoDetailModel.toDiscountModel(): UserVipInfoDetail = toUserVipInfoDetail()

/**
 * The discount card of a channel: the first recharge option on offer (no sku when there is none),
 * its days, its price as shown and the privilege text.
 */
internal fun UserVIPInfoDetailModel.toEntity(): DiscountCardData {
    val option = recharge.firstOrNull()
    return DiscountCardData(
        sku = option?.productId.orEmpty(),
        amount = option?.days ?: 0,
        price = option?.displayPrice.orEmpty(),
        savingCoin = option?.bonus ?: 0,
        savingText = privilegeInfo.description,
        description = privilegeInfo.description,
        privileges = privilegeInfo.privileges.mapTo(ArrayList()) { PrivilegeItem(icon = it.icon, title = it.title) }
    )
}

/** What the user's discount card has saved, one entry per reduced purchase. */
internal fun com.elritix.data.network.model.DiscountReductionModel.toEntity(): model.DiscountReductionInfo =
    model.DiscountReductionInfo(chapterCount, saveCoin, list.map { model.DiscountReduction() })

/** The server's code and text. */
internal fun MessageModel.toEntity(): MessageResult = toMessageResult()

internal fun UserModel.toEntity(): User = toUser()

internal fun UserBadgeModel.toEntity(): UserBadge = toUserBadge()

internal fun UserFeedModel.toEntity(): UserFeed = toUserFeed()

/** The reduction the user's discount gives, as the discount pages show it. */
internal fun DiscountProductModel.toEntity(): ShelfBookResult = DiscountProductMapper(this)

/** One page of messages; status 1 marks a read one. */
internal fun PaginationModel<MessageItemModel>.toEntity(): PaginationResult<MessageItem> =
    PaginationResult(
        data.map {
            MessageItem(it.id, it.title, it.content, it.createTime, if (it.status == 1) "read" else "unread")
        },
        total,
        next,
        nextToken
    )

/** The dialog shown after a check-in. */
internal fun DialogRecommendModel.toDialogRecommendModel(): DialogRecommend = toDialogRecommend()
