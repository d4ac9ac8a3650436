package app.ui.accountcenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.AccountCenterBinding
import app.binding.AccountHeaderBinding
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import elritix.io.component.widget.IconTextView

/*
 * The names the account center gives to the views of [AccountCenterBinding] and of its header,
 * [AccountHeaderBinding].
 */

/** The entry to feedback, [AccountCenterBinding.feedback]. */
internal val AccountCenterBinding.accountCenterFeedback: View get() = feedback

/** The invite-a-friend entry, [AccountCenterBinding.share]. */
internal val AccountCenterBinding.accountCenterShare: IconTextView get() = share

/** The saved-books entry, [AccountCenterBinding.collect]. */
internal val AccountCenterBinding.accountCenterCollect: IconTextView get() = collect

/** The message entry, [AccountCenterBinding.message]. */
internal val AccountCenterBinding.accountCenterMessage: View get() = message

/** The reading-history entry, [AccountCenterBinding.bookHistory]. */
internal val AccountCenterBinding.accountCenterBookHistory: IconTextView get() = bookHistory

/** The reward-code entry, [AccountCenterBinding.rewardCode]. */
internal val AccountCenterBinding.accountCenterRewardCode: IconTextView get() = rewardCode

/** The benefits entry, [AccountCenterBinding.benefits]. */
internal val AccountCenterBinding.accountCenterBenefits: View get() = benefits

/** The customer-service entry, [AccountCenterBinding.serviceOnline]. */
internal val AccountCenterBinding.accountCenterServiceOnline: IconTextView get() = serviceOnline

/** The discount card's name line, [AccountCenterBinding.discountCardTitle]. */
internal val AccountCenterBinding.discountType: TextView get() = discountCardTitle

/** The discount card's description line, [AccountCenterBinding.discountCardTime]. */
internal val AccountCenterBinding.discountDetail: TextView get() = discountCardTime

/** The coin balance, [AccountHeaderBinding.coin]. */
internal val AccountHeaderBinding.balanceCount: TextView get() = coin

/** The bonus (premium) balance, [AccountHeaderBinding.premium]. */
internal val AccountHeaderBinding.bonusCount: TextView get() = premium

/** The user id line, [AccountHeaderBinding.userId]. */
internal val AccountHeaderBinding.accountCenterHeaderUserId: TextView get() = userId

/** The nick line, [AccountHeaderBinding.nick]. */
internal val AccountHeaderBinding.accountCenterHeaderNick: TextView get() = nick

/** The copy-id button, [AccountHeaderBinding.userIdCopy]. */
internal val AccountHeaderBinding.accountCenterHeaderUserIdCopy: View get() = userIdCopy

/** The avatar, [AccountHeaderBinding.avatar]. */
internal val AccountHeaderBinding.accountCenterHeaderAvatar: CircleImageView get() = avatar

/** The VIP badge by the name, [AccountHeaderBinding.vip]. */
internal val AccountHeaderBinding.headerBadge: TextView get() = vip

/** The check-in label, shown while today's check-in waits, [AccountHeaderBinding.sign]. */
internal val AccountHeaderBinding.notificationDot: TextView get() = sign

/** The pay (top-up) button, [AccountHeaderBinding.pay]. */
internal val AccountHeaderBinding.accountCenterPay: View get() = pay

/** The lottery button, [AccountHeaderBinding.lottery]. */
internal val AccountHeaderBinding.accountCenterLottery: View get() = lottery

/** The coin group, which opens the settings, [AccountHeaderBinding.costGroup]. */
internal val AccountHeaderBinding.settingEntry: View get() = costGroup

/** The bonus group, which opens the bonus log, [AccountHeaderBinding.premiumGroup]. */
internal val AccountHeaderBinding.followEntry: View get() = premiumGroup

/** Loads the image at [url] (the user's avatar) into this view. */
internal fun ImageView.setImageURI(url: String?) {
    Glide.with(context).load(url).into(this)
}

/** Passes a banner click on as (view, position, banner); the banner's data is its operation. */
internal fun com.evbetor.app.widget.ActOperationBannerView.setOnItemClickListener(
    listener: (com.evbetor.app.widget.ActOperationBannerView, Int, BannerItem) -> Unit
) {
    val view = this
    setOnItemClickListener(com.evbetor.app.widget.OnBannerItemListener { position, data ->
        listener(view, position, BannerItem(data as com.elritix.domain.model.ActOperation))
    })
}

/** The link a banner opens (same as link). */
internal val com.elritix.domain.model.ActOperation.linkUrl: String get() = link

/** How many operations the account center's banner has; above zero the banner shows. */
internal val app.bookstore.model.ActBanner.state: Int get() = total

/** The operations of the account center's banner (same as result). */
internal val app.bookstore.model.ActBanner.banner: List<com.elritix.domain.model.ActOperation> get() = result

/** Toolbar.inflateMenu under the name the account center calls it by. */
internal fun androidx.appcompat.widget.Toolbar.n(menuRes: Int) {
    inflateMenu(menuRes)
}

/** The check-in label of the header, [AccountHeaderBinding.sign]. */
internal val AccountHeaderBinding.checkIn: TextView get() = sign

/** The membership badge by the name, [AccountHeaderBinding.vip]. */
internal val AccountHeaderBinding.vipBadge: TextView get() = vip

/** The discount label of the header, shown while a discount card is active, [AccountHeaderBinding.discountLabel]. */
internal val AccountHeaderBinding.discountCheck: TextView get() = discountLabel

/** The feedback entry's hint, [AccountCenterBinding.feedbackHint]. */
internal val AccountCenterBinding.accountCenterFeedbackHint: TextView get() = feedbackHint

/** The benefits entry's hint, [AccountCenterBinding.benefitsHint]. */
internal val AccountCenterBinding.accountCenterBenefitsHint: TextView get() = benefitsHint

/** The account entry's hint, [AccountCenterBinding.accountManagerHint]. */
internal val AccountCenterBinding.accountCenterAccountManagerHint: TextView get() = accountManagerHint

/** The events entry's hint, [AccountCenterBinding.eventCenterHint]. */
internal val AccountCenterBinding.accountCenterEventCenterHint: TextView get() = eventCenterHint
