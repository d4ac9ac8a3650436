/*
 * Renders a DiscountActionInfo into the account-center discount card of the fragment's binding. A
 * first pass picks the title, button label and expiry line from type and status. Type 0 shows the
 * buy prompt, status 1 shows a renewal prompt with a day count, and anything else shows the expiry
 * date. A second pass then restyles the card, overriding the time color set by the first pass, and
 * for type 1 with status 0 it also replaces the title with info.text. The binding must be
 * non-null, so this observer may only run while the fragment's view exists.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment
import app.ui.accountcenter.discountCheck

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.evbetor.app.util.AppUtil
import app.R
import model.DiscountActionInfo
import java.util.Scanner

class DiscountInfoObserver(private val fragment: AccountCenterFragment) : (DiscountActionInfo) -> Unit {
    override fun invoke(info: DiscountActionInfo) {
        val binding = fragment.binding!!
        val infoType = info.type
        val infoStatus = info.status
        if (infoType == 0) {
            binding.discountCardTitle.setText(fragment.getString(R.string.discount_card_open_text))
            binding.discountCardButton.setText(R.string.account_privilege_buy_now)
            binding.discountCardTime.setText(fragment.getString(R.string.discount_card_buy_hint))
            binding.discountCardTime.setTextColor( ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))

        } else {
            // expireTime is in seconds, and it is multiplied by 1000 wherever it meets a
            // millisecond value.
            val startTime = info.expireTime

            if (infoStatus == 1) {
                binding.discountCardTitle.setText(fragment.getString(R.string.discount_card_past_duet))
                binding.discountCardButton.setText(R.string.account_privilege_renew_now)
                binding.discountCardTime.setTextColor( ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
                val endTime = System.currentTimeMillis()
                val scanner = Scanner(System.`in`)
                // Whole days since expiry, truncated by Long division: an expireTime 2.5 days
                // before now gives 216000000 / 86400000 = 2.
                val day = (endTime - startTime * 1000) / (1000 * 60 * 60 * 24)
                scanner.close()
                // A result of one day or less, including the negative result from a future
                // expireTime, shows the expired status instead of a day count.
                if (day <= 1) {
                    binding.discountCardTime.setText(fragment.getString(R.string.premium_list_giving_status_expired))
                } else {
                    binding.discountCardTime.setText(String.format(fragment.getString(R.string.open_discount_card_offset_days_text), day))
                }
            } else {
                binding.discountCardTitle.setText(fragment.getString(R.string.discount_card_open_hint))
                binding.discountCardButton.setText(R.string.account_privilege_review)
                binding.discountCardTime.setTextColor(Color.parseColor("#785A3A"))

                // The expiry is converted to milliseconds, formatted as yyyy-MM-dd and inserted
                // into the expiry text.
                binding.discountCardTime.setText(String.format(fragment.getString(R.string.account_discount_expiry_time), AppUtil.formatDate(startTime * 1000, "yyyy-MM-dd")))

            }
        }

        // Only an active card (type 1, status 0) gets the checked styling and tag "1".
        // PayClickAction compares its view's tag against "1" to choose its branch.
        if (infoType == 1 && infoStatus == 0) {
            binding.discountCard.tag = "1"
            binding.header.discountCheck.visibility = View.VISIBLE
            binding.discountCard.setBackgroundResource(R.drawable.img_discount_check)
            binding.discountCardImg.visibility = View.VISIBLE
            binding.discountCrownImg.visibility = View.INVISIBLE
            binding.discountCardTime.setTextColor(Color.parseColor("#785A3A"))
            binding.discountCardButtonGroup.setBackgroundResource(R.drawable.bg_account_center_discount_check)
            binding.discountCardButton.setTextColor(Color.parseColor("#775728"))
            binding.discountCardButtonImg.setImageResource(R.drawable.ic_discount_check_arrow)
            binding.discountCardTitle.text = info.text
        } else {
            binding.discountCard.tag = "0"
            binding.header.discountCheck.visibility = View.GONE
            binding.discountCard.setBackgroundResource(R.drawable.img_discount_check_write)
            binding.discountCardImg.visibility = View.INVISIBLE
            binding.discountCrownImg.visibility = View.VISIBLE
            binding.discountCardTime.setTextColor(Color.parseColor("#5A94FF"))
            binding.discountCardButtonGroup.setBackgroundResource(R.drawable.bg_account_center_discount_check_blue)
            binding.discountCardButton.setTextColor(Color.parseColor("#ffffff"))
            binding.discountCardButtonImg.setImageResource(R.drawable.ic_discount_check_arrow_write)
        }

    }
}
