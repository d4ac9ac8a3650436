package com.elritix.data

import app.bookstore.model.BookBookmarkInfo
import app.bookstore.model.BookReportInfo
import app.bookstore.model.BookReward
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.PremiumModel
import data.converter.toBookReward
import data.converter.toPremium
import mapping.toImage
import entity.BookmarkEntity
import io.reactivex.functions.Function
import model.PageInfo
import model.PaymentLogList
import model.Premium
import com.elritix.data.network.model.PaymentOrderModel
import data.converter.toPaymentOrder

// The mappers the account, report and misc repositories hand to their requests. The account
// lists come through the error resolver untyped, so each mapper takes the page as it arrives.

/** The premium (coins) records of one page, in the server's order. */
private fun premiumPageMapper(): Function<Any, List<Premium>> = Function { page ->
    (page as PaginationModel<*>).data.map { (it as PremiumModel).toPremium() }
}

internal fun premiumLogMapper() = premiumPageMapper()

internal fun oldPremiumLogMapper() = premiumPageMapper()

internal fun purchaseDetailMapper() = premiumPageMapper()

/** The books the user bought chapters of. */
internal fun costBooksMapper(): Function<Any, List<app.bookstore.model.RecordBookItem>> = Function { page ->
    (page as PaginationModel<*>).data.map {
        (it as com.elritix.data.network.model.CostBookModel).run {
            app.bookstore.model.RecordBookItem(bookId, title, cover?.toImage(), isBook, chapterCount, coin, premium, time, isVip)
        }
    }
}

/** The chapters of one book the user bought. */
internal fun costBookDetailMapper(): Function<Any, List<model.CostDetail>> = Function { page ->
    (page as PaginationModel<*>).data.map {
        (it as com.elritix.data.network.model.CostDetailModel).run { model.CostDetail(isBatch, bookId, batchId, title, coin, premium, time) }
    }
}

internal fun batchSubscribeDetailMapper() = premiumPageMapper()

/** One page of the user's payment orders; the page count comes from the total at [pageSize] a page. */
internal fun paymentLogMapper(pageSize: Int): Function<Any, PaymentLogList> = Function { page ->
    val orders = page as PaginationModel<*>
    PaymentLogList(
        orders.data.map { (it as PaymentOrderModel).toPaymentOrder() },
        PageInfo((orders.total + pageSize - 1) / pageSize)
    )
}

/** The rewards the user gave to books, one page. */
internal fun rewardLogMapper(): Function<Any, List<model.RewardDetail>> = Function { page ->
    (page as PaginationModel<*>).data.map {
        (it as com.elritix.data.network.model.RewardDetailModel).run { model.RewardDetail(name, giftFrom, coin, premium, createTime) }
    }
}

/** A comment report went through; the answer carries nothing the callers read. */
internal val reportCommentMapper: (Any?) -> Any? = { BookBookmarkInfo() }

/** The server's answer to a web page error report: its code and message. */
internal val reportWebErrorMapper: (Any?) -> Any? = {
    val message = it as MessageModel
    BookReportInfo(message.code, message.message)
}

/** The stored bookmarks of a book as the reader shows them, newest first as queried. */
internal val bookmarksMapper: (Any?) -> Any? = { RxBookmarksMapper(it as List<BookmarkEntity>) }

/** The newer update check's answer; the settings screen only passes it on. */
internal fun com.elritix.data.network.model.AppVersionNewModel.mapAppVersionNew() =
    app.bookstore.model.AppVersionNew()
