/*
 * Shows a full-screen, bottom-aligned dialog where the reader picks one of eight gifts for a book
 * and sends it. Index 0 is paid for by watching a rewarded ad, and the other items are paid with
 * coins. The commit button's text and enabled state are recomputed from three things:
 * selectedPosition, the coin total from userInfoSubject, and whether the ads child fragment has a
 * reward ready for "reward_item_list". Sending goes through viewModel.reward, either directly for
 * a coin gift or through onCodeChanged after an ad. An EmptyState result tells the listener and
 * closes the dialog.
 */
package app.ui.reader.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.y_2
import com.evbetor.app.util.AppUtil
import helpers.ViewModelLoader as TaggedHolder
import common.viewClicks
import util.ErrorMessageHelper.getErrorMessage
import app.binding.RewardDialogBinding
import app.R
import app.ads.AdListener
import app.ads.AdsDelegateFragment
import app.ui.comment.CommentViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.GiftItem
import schedulers.AppSchedulers
import state.EmptyState
import state.ErrorState

class RewardDialog : DialogFragment(), AdListener {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: RewardDialogBinding

    var listener: ReaderProgressListener? = null

    /** Sets [listener], which hears of each gift sent. */
    fun setOnRewardSuccessListener(listener: ReaderProgressListener?) {
        this.listener = listener
    }

    val rewardAdapter by lazy { RewardListAdapter() }

    private val disposables = CompositeDisposable()

    lateinit var rewardItems: ArrayList<GiftItem>

    /**
     * Falls back to 0 when there are no arguments or no "book_id" entry.
     */
    private val bookId by lazy { arguments?.getInt("book_id", 0) ?: 0 }

    private val viewModel by lazy {
        TaggedHolder(this, CommentViewModelFactory(bookId, 1)).createViewModel(RewardViewModel::class.java)
    }

    /**
     * Index into rewardItems; 0 means the ad gift. The default of 1 preselects the first coin gift
     * until onPairAdded or a click changes it.
     */
    var selectedPosition = 1

    /**
     * Sum of coin and premium from the latest user info; it stays 0 until the first
     * userInfoSubject emission.
     */
    private var coins = 0

    /** The user's coins, as the gift list's click listener reads them. */
    val coinCount: Int
        get() = coins

    /** The ads child, the one restored under its tag when the dialog is recreated. */
    val adsFragment by lazy {
        // The safe cast means a fragment under this tag that is not an AdsDelegateFragment is
        // ignored, and the fallback value is used instead.
        childFragmentManager.findFragmentByTag("AdsDelegateFragment") as? AdsDelegateFragment
            ?: y_2.g(arrayListOf("reward_item_list"))
    }

    override fun dismiss() {
        super.dismiss()
        // Unlike the clear in onDestroyView, dispose leaves the container closed, so RxJava
        // disposes anything added to it afterwards at once.
        disposables.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than at declaration because getString needs an attached context. Order
        // matters, since position 0 is treated as the ad gift everywhere else.
        rewardItems = arrayListOf(
            GiftItem(412, 0, R.drawable.ic_send_gift1, getString(R.string.gift_dialog_item_1), "FREE"),
            GiftItem(187, 150, R.drawable.ic_send_gift2, getString(R.string.gift_dialog_item_2), getString(R.string.premium_unit)),
            GiftItem(188, 300, R.drawable.ic_send_gift3, getString(R.string.gift_dialog_item_3), getString(R.string.premium_unit)),
            GiftItem(189, 500, R.drawable.ic_send_gift4, getString(R.string.gift_dialog_item_4), getString(R.string.premium_unit)),
            GiftItem(190, 1000, R.drawable.ic_send_gift5, getString(R.string.gift_dialog_item_5), getString(R.string.premium_unit)),
            GiftItem(191, 1500, R.drawable.ic_send_gift6, getString(R.string.gift_dialog_item_6), getString(R.string.premium_unit)),
            GiftItem(192, 3000, R.drawable.ic_send_gift7, getString(R.string.gift_dialog_item_7), getString(R.string.premium_unit)),
            GiftItem(193, 5000, R.drawable.ic_send_gift8, getString(R.string.gift_dialog_item_8), getString(R.string.premium_unit))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view subscribes anew in onViewCreated.
        disposables.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the window sizing in onStart, not the container, decides
        // the dialog's extent.
        binding = RewardDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_new_reward, null, false))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            // A colour value of 0 is fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a lazy field that outlives the view, so it is emptied first; otherwise a
        // recreated view would show the items twice.
        rewardAdapter.data.clear()
        rewardAdapter.selectedPosition = selectedPosition
        rewardAdapter.addData(rewardItems)
        // Four columns, so the eight gifts fill two rows.
        binding.rewardList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rewardList.adapter = rewardAdapter
        // Reselecting the current item does nothing. A new pick moves the highlight and refreshes
        // the button for that item.
        rewardAdapter.setOnItemChildClickListener { adapter, _, position ->
            if (selectedPosition != position) {
                selectedPosition = position
                (adapter as RewardListAdapter).selectedPosition = position
                adapter.notifyDataSetChanged()
                if (position == 0) {
                    // For the ad gift, a ready reward enables the button. Otherwise the button is
                    // greyed out, and it reads "no count" only when the config exists with showNum
                    // 0; a null config compares false and keeps the watch-ad text.
                    if (adsFragment.getAdManager().hasReward("reward_item_list")) {
                        binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_watch_ad)
                        binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                        binding.dialogRewardCommit.isEnabled = true
                    } else {
                        val config = adsFragment.getAdManager().getConfig("reward_item_list")
                        if (config?.showNum == 0) {
                            binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_no_count)
                        } else {
                            binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_watch_ad)
                        }
                        binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                        binding.dialogRewardCommit.isEnabled = false
                    }
                } else {
                    // For example, coins 180 with position 2 (price 300) gives the get-coins text,
                    // while position 1 (price 150) gives the send text.
                    if (coins >= rewardItems[position].price) {
                        binding.dialogRewardCommit.text = requireContext().getString(R.string.gift_dialog_send)
                    } else {
                        binding.dialogRewardCommit.text = requireContext().getString(R.string.get_coins_dia)
                    }
                }
            }
        }
        // Handles the commit click for both kinds of gift, choosing the path from
        // selectedPosition.
        disposables.add(binding.dialogRewardCommit.viewClicks().subscribe {
            if (selectedPosition == 0) {
                if (adsFragment.getAdManager().hasReward("reward_item_list")) {
                    // For the ad gift the button is disabled whether or not a reward was ready; a
                    // later ad callback or user-info update re-enables it.
                    adsFragment.onPageClosed("reward_item_list")
                }
                binding.dialogRewardCommit.isEnabled = false
                binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
            } else {
                if (coins >= rewardItems[selectedPosition].price) {
                    // Disabled until resultSubject answers, which stops a second send while the
                    // first is pending.
                    viewModel.reward(rewardItems[selectedPosition].id)
                    binding.dialogRewardCommit.isEnabled = false
                } else {
                    // Not enough coins: open the payment screen
                    startActivity(a0_2.m(requireContext(), null, null, 60))
                }
            }
        })

        // Both the close button and the surrounding frame dismiss the dialog.
        disposables.add(binding.dialogRewardClose.viewClicks().subscribe { dismiss() })
        disposables.add(binding.frameLayout.viewClicks().subscribe { dismiss() })

        // hide() exposes the subject only as an observable, and observeOn moves handling to the
        // main thread before views are touched.
        viewModel.resultSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .subscribe {
                // Re-enabled only for coin gifts; the ad gift stays disabled after a result.
                if (selectedPosition != 0) {
                    binding.dialogRewardCommit.isEnabled = true
                }
                when (it.resource) {
                    is EmptyState -> {
                        // Reports the sent gift's icon, read at the current selectedPosition, then
                        // closes the dialog.
                        listener?.onProgressSelected(rewardItems[selectedPosition].icon)
                        dismiss()
                    }
                    is ErrorState -> {
                        // Any other result state is ignored, and the dialog stays open.
                        AppUtil.toast(requireContext(), getErrorMessage(requireContext(), (it.resource as ErrorState).message, (it.resource as ErrorState).code))
                    }
                }
            }.also { disposables.add(it) }

        viewModel.userInfoSubject.hide()
            .observeOn(AppSchedulers.mainThread()).subscribe {
                // For example, coin 100 plus premium 80 gives 180, which is the total compared
                // against prices.
                coins = it.coin + it.premium
                // Repeats the per-position button logic from the click listener, so the button
                // matches the newly known coin total.
                if (selectedPosition == 0) {
                    if (adsFragment.getAdManager().hasReward("reward_item_list")) {
                        binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_watch_ad)
                        binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                        binding.dialogRewardCommit.isEnabled = true
                    } else {
                        val config = adsFragment.getAdManager().getConfig("reward_item_list")
                        if (config?.showNum == 0) {
                            binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_no_count)
                        } else {
                            binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_watch_ad)
                        }
                        binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
                        binding.dialogRewardCommit.isEnabled = false
                    }
                } else {
                    if (coins >= rewardItems[selectedPosition].price) {
                        binding.dialogRewardCommit.text = requireContext().getString(R.string.gift_dialog_send)
                    } else {
                        binding.dialogRewardCommit.text = requireContext().getString(R.string.get_coins_dia)
                    }
                }
            }.also { disposables.add(it) }

        // The child fragment is added only once. If a fragment with the tag already exists, the
        // page is just reloaded instead of adding a second one; either way it reports to this
        // dialog.
        adsFragment.adInteractionChangedListener = this
        if (!adsFragment.isAdded) {
            // Starts a transaction on the child fragment manager
            val transaction = a_2.e(childFragmentManager, childFragmentManager)
            transaction.add(adsFragment, "AdsDelegateFragment")
            transaction.commit()
        } else {
            // Already attached, for example when the view is recreated, so only the page is
            // reloaded.
            adsFragment.loadPage("reward_item_list")
        }
    }

    override fun onPairUpdated(adsConfig: Pair<*, *>) {
    }

    /**
     * The code from the ads fragment is passed to the same reward call that takes a gift id for
     * coin gifts.
     */
    override fun onCodeChanged(code: Int) {
        viewModel.reward(code)
    }

    override fun onMessage(page: String) {
    }

    /**
     * When a reward becomes ready, the selection jumps to the ad gift and its button is enabled.
     * Otherwise the button is disabled with the same text rules as the click listener, but the
     * current selection is left alone.
     */
    override fun onPairAdded(adsConfigs: Pair<*, *>) {
        if (adsFragment.getAdManager().hasReward("reward_item_list")) {
            binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_watch_ad)
            binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
            binding.dialogRewardCommit.isEnabled = true
            selectedPosition = 0
            rewardAdapter.selectedPosition = 0
            rewardAdapter.notifyDataSetChanged()
        } else {
            val config = adsFragment.getAdManager().getConfig("reward_item_list")
            if (config?.showNum == 0) {
                binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_no_count)
            } else {
                binding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_watch_ad)
            }
            binding.dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg_gray)
            binding.dialogRewardCommit.isEnabled = false
        }
    }

    override fun onParamsLoaded(adsItems: LinkedHashMap<*, *>) {

    }

    override fun onError(page: String) {
    }
}
