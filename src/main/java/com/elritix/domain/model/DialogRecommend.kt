package com.elritix.domain.model

import app.bookstore.model.BookReportInfo
import app.bookstore.model.DialogEventList
import app.bookstore.model.DialogRecommendBanner
import app.bookstore.model.RecommendSection
import app.bookstore.model.StoreRecommend
import entity.PaymentMessage
import entity.PrizeItem

/**
 * 签到、充值成功等弹窗里的推荐内容：结果提示、横幅、推荐书籍或活动。
 */
data class DialogRecommend(
    val result: BookReportInfo? = null,  //结果提示
    val banner: DialogRecommendBanner? = null,
    val recommends: RecommendSection? = null,
    val event: DialogEventList? = null,
    val paymentMessage: PaymentMessage? = null,
    val recommend: StoreRecommend? = null,
    val refreshPurchaseCenter: Boolean = false,
    val purchaseAnimationImage: String = "",
    val purchaseAssets: String = "",
    val purchaseAlertTip: String = "",
    val showLiveChatButton: Boolean = false,
    val rewards: List<PrizeItem> = emptyList(),
    val rewardsTitleText: String = "",
    val rewardsDescText: String = "",
)
