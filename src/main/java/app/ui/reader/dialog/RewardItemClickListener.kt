/*
 * Acts in two roles, and the role used decides what target must be. As an Rx consumer it calls
 * target as a one-argument function. As an adapter child-click listener it casts target to a
 * RewardDialog, records the tapped position and redraws the commit button. Position 0 depends on
 * whether the ad manager reports a reward for the reward_item_list slot. Every other position
 * compares the dialog's coin balance with that item's coin price.
 */
package app.ui.reader.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.util.AppUtil
import app.R
import io.reactivex.functions.Consumer

class RewardItemClickListener(private val target: Any, private val type: Int) : Consumer<Any>, BaseQuickAdapter.OnItemChildClickListener {
    // Every type forwards the value to the wrapped function.
    override fun accept(any: Any) {
        when (type) {
            0 -> (target as Function1<Any, Unit>)(any)
            1 -> (target as Function1<Any, Unit>)(any)
            else -> (target as Function1<Any, Unit>)(any)
        }
    }

    /**
     * Target must be a RewardDialog here; a function target would make this cast throw
     * ClassCastException.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rewardDialog = target as RewardDialog
        with(rewardDialog) {
            selectedPosition = position
            rewardAdapter.selected = position
            // A full refresh is needed so the previously selected row also redraws as unselected.
            rewardAdapter.notifyDataSetChanged()
            if (position == 0) {
                if (adsFragment.getAdManager().hasReward("reward_item_list")) {
                    binding.commitText.text = requireContext().getString(R.string.send_gift_watch_ad)
                    binding.commitText.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                    binding.commitText.isEnabled = true
                } else {
                    // No reward is ready here, so the button is greyed and disabled. The no-count
                    // text appears only when a config exists with showNum 0; a missing config or
                    // any other showNum keeps the watch-ad text.
                    val adConfig = adsFragment.getAdManager().getConfig("reward_item_list")
                    if (adConfig != null) {
                        if (adConfig.showNum == 0)
                            binding.commitText.text = requireContext().getString(R.string.send_gift_no_count)
                        else
                            binding.commitText.text = requireContext().getString(R.string.send_gift_watch_ad)
                    } else
                        binding.commitText.text = requireContext().getString(R.string.send_gift_watch_ad)

                    binding.commitText.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                    binding.commitText.isEnabled = false
                }

            } else {
                // A balance equal to the price is enough, so 50 coins can buy a 50-coin item.
                if (coinCount >= rewardItems[position].coins) {
                    binding.commitText.text = requireContext().getString(R.string.gift_dialog_send)
                    binding.commitText.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                    binding.commitText.isEnabled = true
                } else {
                    // When coins fall short, the button keeps the normal background and stays
                    // enabled, but it shows the get-coins text and a balance toast is raised.
                    binding.commitText.text = requireContext().getString(R.string.get_coins_dia)
                    binding.commitText.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                    AppUtil.showToast(requireContext(), getString(R.string.insufficient_balance))
                    binding.commitText.isEnabled = true
                }
            }
        }
    }

}
