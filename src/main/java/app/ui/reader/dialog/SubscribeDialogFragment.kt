/*
 * Dialog that shows a subscription prompt and compares the reader's balance with the price. When
 * the view is created, it asks SubscribeViewModel for user info, which arrives through
 * userInfoSubject. The dialog then either applies a subscribeInfo the caller set in advance, or
 * requests subscribe info, which comes back through resultSubject. Both paths end in
 * applySubscribeInfo, which needs userInfo to be set already. It stores the balance in
 * previousCount and calls updateView to choose visibility and price text. Callers must set the
 * arguments and callback fields before the view is created, and onDismissCallback fires on
 * destroy.
 */
package app.ui.reader.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evbetor.app.injection.RepositoryProvider
import app.binding.SubscribeDialogBinding
import app.BaseBindingDialogFragment
import app.R
import java.util.Locale
import app.bookstore.model.SubscribeInfo
import app.bookstore.model.UserInfo
import rx.AppSchedulers
import app.work.WorkScheduler

class SubscribeDialogFragment() : BaseBindingDialogFragment<SubscribeDialogBinding>() {
    /**
     * Created on first access, so bookId and chapterId must already be in the arguments by then;
     * later changes to the arguments are not seen.
     */
    private val viewModel by lazy { SubscribeViewModel(RepositoryProvider.provideUserRepository(), bookId, chapterId) }
    internal var onDismissCallback: ((Boolean) -> Unit)? = null
    internal var onSubscribeCallback: ((Boolean, Boolean) -> Unit)? = null
    internal var onConfirmCallback: (() -> Unit)? = null
    internal var onCancelCallback: (() -> Unit)? = null
    private var userInfo: UserInfo? = null
    var isSingleMode = false
    /**
     * Price of the info last rendered by updateView; -1 until then.
     */
    var selectedCount = -1
    internal var subscribeInfo: SubscribeInfo? = null
    /**
     * Passed to onDismissCallback on destroy; stays true unless other code changes it.
     */
    internal var subscribedResult = true
    /**
     * Balance computed in applySubscribeInfo; while it is still -1, any non-negative price makes
     * updateView take the pay-now branch.
     */
    var previousCount = -1
    /**
     * Missing arguments or a missing key fall back to true; bookId and chapterId fall back to 0.
     */
    private val showBatch by lazy { arguments?.getBoolean("showBatch", true) ?: true }
    val bookId by lazy { arguments?.getInt("bookId", 0) ?: 0 }
    private val chapterId by lazy { arguments?.getInt("chapterId", 0) ?: 0 }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeDialogBinding {
        return SubscribeDialogBinding.bind(inflater.inflate(R.layout.dialog_subscribe, container, false))
    }

    override fun initView() {
        with(binding!!) {
            // All three views share one listener class, told apart only by the index passed in.
            submit.setOnClickListener(SubscribeDialogClickListener(this@SubscribeDialogFragment, 0))
            batchButton.setOnClickListener(SubscribeDialogClickListener(this@SubscribeDialogFragment, 1))
            discountBuyText.setOnClickListener(SubscribeDialogClickListener(this@SubscribeDialogFragment, 2))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether or not anything was bought, and passes subscribedResult,
        // which is true by default.
        onDismissCallback?.invoke(subscribedResult)
        viewModel.dispose()
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT, and 80 is
        // Gravity.BOTTOM, so the dialog spans the full width at the bottom of the screen.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setGravity(80)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result comes back through RequestUserInfoAction into userInfoSubject, which the
        // first subscription below handles.
        viewModel.requestUserInfo(RequestUserInfoAction(viewModel))
        WorkScheduler.enqueueUserInfoSync()
        addDisposable {
            viewModel.userInfoSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe {
                userInfo = it
                // A preset subscribeInfo is applied directly; otherwise a request is made, and its
                // result arrives through resultSubject.
                subscribeInfo?.run { applySubscribeInfo(this) } ?: viewModel.requestSubscribeInfo(RequestSubscribeInfoAction(viewModel))
            }
        }
        addDisposable {
            viewModel.resultSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe {
                applySubscribeInfo(it)
            }
        }
        // Renders a preset subscribeInfo before the balance is known; previousCount is still -1
        // here, so the pay-now layout shows until user info arrives.
        updateView(subscribeInfo)
    }


    private fun applySubscribeInfo(result: SubscribeInfo) {
        // If user info has not arrived yet, the result is dropped without being rendered.
        userInfo?.run {
            subscribeInfo = result
            // For example, coin 100, premium 20 and dedicatedPremium 5 give a balance of 125.
            val surplus = coin + premium + result.dedicatedPremium
            previousCount = surplus
            with(binding!!) {
                val pattern = getString(R.string.subscribe_surplus_hint)
                val text = String.format(Locale.CHINA, pattern, coin, premium)
                val spannableText = SpannableStringBuilder(text)
                // Only the first three characters of the formatted hint get this color.
                spannableText.setSpan(ForegroundColorSpan(0xFF333333.toInt()), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                displaySurplus.text = spannableText
                displaySurplusDedicatedPremium.visibility = if (result.dedicatedPremium <= 0) View.GONE else View.VISIBLE
                displaySurplusDedicatedPremium.text = String.format(Locale.CHINA, getString(R.string.subscribe_surplus_dedicated_premium), result.dedicatedPremium)
                updateView(subscribeInfo)
                // Cleared so the next user info emission requests fresh subscribe info instead of
                // reusing this one.
                subscribeInfo = null
            }
        }
    }

    private fun updateView(result: SubscribeInfo?) {
        result ?: return
        val currentCount = result.price
        selectedCount = currentCount
        // Type 4 counts as single mode, which hides the batch button, its divider and the
        // checkbox.
        isSingleMode = result.type == 4
        with(binding!!) {
            batchButton.visibility = if (isSingleMode) View.GONE else View.VISIBLE
            batchButtonDivider.visibility = if (isSingleMode) View.GONE else View.VISIBLE
            // Outside single mode, the batch controls are still hidden when the showBatch argument
            // is false.
            if (!isSingleMode && !showBatch) {
                batchButton.visibility = View.GONE
                batchButtonDivider.visibility = View.GONE
            }
            checkbox.visibility = if (isSingleMode) View.GONE else View.VISIBLE
            title.text = result.title
            summary.text = result.summary
            discountBuyText.paint.isUnderlineText = true
            realPrice.text = if (isSingleMode) {
                getString(R.string.button_text_subscribe_single, currentCount)
            } else {
                getString(R.string.button_text_subscribe_chapter, currentCount)
            }
            // discountBuy shows only when price equals originalPrice; the pay-now branch below may
            // hide it again.
            discountBuy.visibility = if (currentCount != result.originalPrice) View.GONE else View.VISIBLE
            // The balance does not cover the price
            if (previousCount < selectedCount) {
                // For example, a balance of 8 against a price of 10 hides realPrice and
                // discountBuy and shows payNow with the original price.
                payNow.visibility = View.VISIBLE
                realPrice.visibility = View.GONE
                discountBuy.visibility = View.GONE
                val stringFormat = String.format(Locale.CHINA, getString(R.string.subscribe_price_hint_normal), result.originalPrice)
                val spannableString = SpannableStringBuilder(stringFormat)
                spannableString.setSpan(ForegroundColorSpan(0xFF333333.toInt()), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                displayPrice.text = spannableString
                displayPrice.visibility = View.VISIBLE
            } else {
                when {
                    // The original price is colored and struck through from offset 5 in single
                    // mode or offset 3 otherwise, so the formatted string must be at least that
                    // long.
                    currentCount != result.originalPrice -> {
                        if (isSingleMode) {
                            val str = String.format(Locale.CHINA, getString(R.string.subscribe_price_hint_single), result.originalPrice)
                            val spannable = SpannableStringBuilder(str).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)), 5, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                setSpan(StrikethroughSpan(), 5, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            displayPrice.text = spannable
                        } else {
                            val str = String.format(Locale.CHINA, getString(R.string.subscribe_price_hint_normal), result.originalPrice)
                            val spannable = SpannableStringBuilder(str).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                setSpan(StrikethroughSpan(), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            displayPrice.text = spannable
                        }
                        displayPrice.visibility = View.VISIBLE
                    }

                    else -> displayPrice.visibility = View.GONE
                }
                // Whenever the balance covers the price, the branch ends with payNow hidden and
                // realPrice shown.
                payNow.visibility = View.GONE
                realPrice.visibility = View.VISIBLE
            }
        }
    }
}
