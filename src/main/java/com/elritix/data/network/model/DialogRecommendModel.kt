package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content of the recommend dialog shown after check-in or payment: payment message, banner,
 * recommended books, events and rewards. Every part may be absent.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    @Json(name = "payment_message") val paymentMessage: PaymentMessage? = null,
    @Json(name = "banner") val banner: Banner? = null,
    @Json(name = "recommend") val recommend: StoreRecommendModel? = null,
    @Json(name = "event") val event: Event? = null,
    @Json(name = "refresh_purchase_center") val refreshPurchaseCenter: Boolean = false,
    @Json(name = "purchase_animation_image") val purchaseAnimationImage: String = "",
    @Json(name = "purchase_assets") val purchaseAssets: String = "",
    @Json(name = "purchase_alert_tip") val purchaseAlertTip: String = "",
    @Json(name = "show_live_chat_button") val showLiveChatButton: Boolean = false,
    @Json(name = "rewards") val rewards: List<Reward> = emptyList(),
    @Json(name = "rewards_title_text") val rewardsTitleText: String = "",
    @Json(name = "rewards_desc_text") val rewardsDescText: String = ""
) {
    /**
     * A payment message and its buttons.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentMessage(
        @Json(name = "title") val title: String = "",
        @Json(name = "content") val content: String = "",
        @Json(name = "btn") val btn: String = "",
        @Json(name = "direct") val direct: String = "",
        @Json(name = "close_callback") val closeCallback: String = "",
        @Json(name = "pay_tips") val payTips: String = "",
        @Json(name = "pay_tips_btn") val payTipsBtn: String = ""
    )

    /**
     * The dialog banner.
     */
    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "img") val img: String = "",
        @Json(name = "skip_click") val skipClick: String = "",
        @Json(name = "reward_text") val rewardText: String = ""
    )

    /**
     * Events of the dialog.
     */
    @JsonClass(generateAdapter = true)
    data class Event(
        @Json(name = "reward_sub_title") val rewardSubTitle: String = "",
        @Json(name = "events") val events: List<EventItem> = emptyList()
    )

    /**
     * One event and how it is shown.
     */
    @JsonClass(generateAdapter = true)
    data class EventItem(
        @Json(name = "event_type_id") val eventTypeId: Int = 0,
        @Json(name = "complete_num") val completeNum: Int = 0,
        @Json(name = "corner_mark_img") val cornerMarkImg: String = "",
        @Json(name = "bg_img") val bgImg: String = "",
        @Json(name = "show_floating") val showFloating: Int = 0,
        @Json(name = "show_pre_window") val showPreWindow: Int = 0,
        @Json(name = "show_page") val showPage: String = "",
        @Json(name = "reward_img") val rewardImg: String = "",
        @Json(name = "event_id") val eventId: Int = 0
    )

    /**
     * One reward prize.
     */
    @JsonClass(generateAdapter = true)
    data class Reward(
        @Json(name = "type") val type: Int = 0,
        @Json(name = "url") val url: String = "",
        @Json(name = "num") val num: Int = 0,
        @Json(name = "count") val count: Int = 0
    )
}
