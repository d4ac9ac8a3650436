package com.elritix.data

import app.bookstore.model.ActAll
import app.bookstore.model.ActBanner
import app.bookstore.model.BenefitList
import app.bookstore.model.BenefitsCard
import app.bookstore.model.CheckInData
import app.bookstore.model.CheckInDay
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.SignListModel
import data.converter.toActAll
import data.converter.toActOperationList
import data.converter.toBenefits
import data.converter.toBenefitsCard
import domain.PaginationResult
import le.MessageResult
import mapper.BookMapper

// The conversions BenefitsDataRepository applies to the welfare answers: check-in, tasks,
// coupons and operations.

/** A claim, finish or coupon answer: the server's code and text. */
internal fun MessageModel.toDomain(): MessageResult = BookMapper.mapMessage(this)

/** The welfare tasks, grouped as the welfare page shows them. */
internal fun BenefitsModel.toDomain(): BenefitList = toBenefits()

/**
 * The check-in cycle: one entry per day, "signed" for the days checked in. The reward of this
 * check-in is that of the first day not yet signed, and the next one that of the day after.
 */
internal fun SignListModel.toDomain(): CheckInData {
    val days = list.map {
        CheckInDay(day = it.day, coins = it.reward, status = if (it.status == 1) "signed" else "")
    }
    val today = list.indexOfFirst { it.status != 1 }
    return CheckInData(
        days = days,
        reward = list.getOrNull(today)?.reward ?: 0,
        nextReward = if (today < 0) 0 else list.getOrNull(today + 1)?.reward ?: 0,
        signedToday = signedToday
    )
}

/** One page of the user's coupon cards. */
@JvmName("benefitsCardPageToDomain")
internal fun PaginationModel<BenefitsCardModel>.toDomain(): PaginationResult<BenefitsCard> =
    PaginationResult(data.map { it.toBenefitsCard() }, total, next, nextToken)

/** The operations of one position with their button text. */
internal fun ActOperationListModel.toDomain(): ActBanner = toActOperationList()

/** One page of the activity center. */
@JvmName("actAllPageToDomain")
internal fun PaginationModel<ActAllModel>.toDomain(): PaginationResult<ActAll> =
    PaginationResult(data.map { it.toActAll() }, total, next, nextToken)
