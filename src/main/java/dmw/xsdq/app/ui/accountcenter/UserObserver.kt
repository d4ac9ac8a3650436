/*
 * Fills the account-center header from a UserInfo: the avatar through Glide, then the nickname,
 * coin balance, premium count, ID, check-in label and VIP badge. updateHeader(true) runs first.
 * After that every view is reached through the non-null binding, so this must only be invoked
 * while the fragment's view exists.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment
import app.ui.accountcenter.checkIn
import app.ui.accountcenter.vipBadge
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.google.common.base.l_2
import app.R
import app.bookstore.model.UserInfo

class UserObserver(private val fragment: AccountCenterFragment) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        fragment.updateHeader(true)
        val binding = fragment.binding!!

        Glide.with(fragment)
            .load(userInfo.avatar)
            .apply(
                (l_2.g(R.drawable.img_user) as com.bumptech.glide.request.f)
                    .g(R.drawable.img_user)
                    .h()
                    .f()
            ).into(binding.header.avatar)

        // An empty nickname falls back to the fixed placeholder string "书友".
        binding.header.nick.setText(userInfo.nick.takeIf { it.isNotEmpty() } ?: "书友")
        binding.header.coin.setText(userInfo.coin.toString())

        val normalPremium = userInfo.premium
        val dedicatedPremium = userInfo.dedicatedPremium
        // Premium text: values of 5 and 0 give "5", 5 and 3 give "5+3", and a zero sum gives "0".
        if (normalPremium + dedicatedPremium == 0) {
            binding.header.premium.setText("0")
        } else {
            if (dedicatedPremium == 0) {
                binding.header.premium.setText(normalPremium.toString())
            } else {
                binding.header.premium.setText(String.format("%d+%d", normalPremium, dedicatedPremium))
            }
        }
        binding.header.userId.setText(String.format("ID：%s", userInfo.userId))



        binding.header.checkIn.setText(fragment.getString(if (userInfo.checkIn) R.string.status_text_checked_in else R.string.status_text_check_in))
        binding.header.vipBadge.visibility = View.VISIBLE
        // Any vipLevel other than 0, including a negative one, gets the VIP text, background and
        // color. The badge is made visible in both cases.
        if (userInfo.vipLevel == 0) {
            binding.header.vipBadge.setText(fragment.getString(R.string.user_level_normal))
            binding.header.vipBadge.setBackgroundResource(R.drawable.ic_user_normal)
            binding.header.vipBadge.setTextColor(Color.parseColor("#464c68"));
        } else {
            binding.header.vipBadge.setText(fragment.getString(R.string.user_level_vip))
            binding.header.vipBadge.setBackgroundResource(R.drawable.ic_user_vip)
            binding.header.vipBadge.setTextColor(Color.parseColor("#833D00"));
        }
    }
}
