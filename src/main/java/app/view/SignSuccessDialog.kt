/*
 * A dialog fragment shown after a check-in. initView reads the constructor data once and fills in
 * the reward, the current day and the next reward, each with a colored span. It then shows a
 * banner or a three-column grid of recommended books, and one of two confirm buttons. Taps go out
 * through BannerClickListener, through RecommendItemClickListener with action 1, and through
 * CheckInClickListener with actions 0 and 1. The host must set welfareListener before the ad
 * button is tapped.
 */
package app.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.u2_2
import app.binding.DialogSignBinding
import com.bumptech.glide.Glide
import com.evbetor.app.widget.BannerClickListener
import com.telrezo.app.analytics.SensorsAnalyticsViewModel
import com.elritix.domain.model.DialogRecommend
import app.decoration.GridItemDecoration
import app.BaseBindingDialogFragment
import app.R
import app.bookstore.model.AdConfig
import app.bookstore.model.CheckInData

class SignSuccessDialog(
    val checkIn: DialogRecommend,
    val welfareSign: CheckInData,
    val signInfo: AdConfig?
) :
    BaseBindingDialogFragment<DialogSignBinding>() {

    /**
     * Created on the first book exposure and scoped to this fragment.
     */
    private val saViewModel by lazy { ViewModelProvider(this)[SensorsAnalyticsViewModel::class.java] }

    /**
     * Read by CheckInClickListener for action 1. While it is null, tapping the ad button does
     * nothing.
     */
    var welfareListener: MarkerInterface? = null

    /** The welfare page's name for [welfareListener]. */
    var listener: MarkerInterface?
        get() = welfareListener
        set(value) {
            welfareListener = value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSignBinding {
        // Makes the dialog cancelable, for example by the back press. The binding is inflated
        // without a parent.
        isCancelable = true
        return DialogSignBinding.inflate(layoutInflater, null, false)
    }

    override fun initView() {
        binding!!.apply {
            val titleText = String.format(
                requireContext().getString(R.string.lottery_success_hint),
                welfareSign.reward
            )
            // Colors characters 0 to 4 of the reward title. The formatted text must be at least
            // four characters long, or setSpan throws.
            title.text = SpannableStringBuilder(titleText).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.dialog_sign_title_content)
                    ),
                    0,
                    4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // Index of the first day not yet signed; stays 1 when every day is signed
            var index = 1
            for (signDayItem in welfareSign.days) {
                if ("signed" != signDayItem.status) {
                    index = welfareSign.days.indexOf(signDayItem)
                    break
                }
            }
            // The day is one past the index of the first unsigned day. For example, days [signed,
            // signed, pending] give index 2 and day 3. If all days are signed, or the list is
            // empty, the day is 2.
            val day = index + 1
            val dayText = String.format(
                requireContext().getString(R.string.lottery_success_day_hint),
                day
            )
            signDay.text = SpannableStringBuilder(dayText).apply {
                // Colors the day number, which must start at character 3 and run for its digit
                // count. For example, day 12 colors characters 3 up to 5, exclusive.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_sign_day)),
                    3,
                    "$day".length + 3,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            val nextText = String.format(
                requireContext().getString(R.string.lottery_next_hint),
                welfareSign.nextReward
            )
            signPremiumNext.text = SpannableStringBuilder(nextText).apply {
                // Colors from character 7 to the end of the text. A text of seven characters or
                // fewer leaves nothing colored or makes setSpan throw.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.dialog_sign_day_tomorrow)
                    ),
                    7,
                    nextText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // A banner takes priority over recommends. With neither, the whole recommend title
            // area is hidden.
            if (checkIn.banner != null) {
                val banner = checkIn.banner
                recommendTitle.text = banner!!.title
                Glide.with(requireContext())
                    .load(banner.imageUrl)
                    .transition(l3.b_2.d())
                    .into(coverImage)
                // The banner, the value 7 and this dialog are handed to BannerClickListener.
                coverImage.setOnClickListener(
                    BannerClickListener(
                        banner,
                        7,
                        this@SignSuccessDialog
                    )
                )
                coverImage.visibility = View.VISIBLE
                recommendTitleGroup.visibility = View.VISIBLE
            } else if (checkIn.recommends != null) {
                val recommends = checkIn.recommends
                recommendTitle.text = recommends!!.title
                GridLayoutManager(context, 3).apply {
                    recommendList.layoutManager = this
                }
                // The recommend type, as a string, becomes the adapter's fromPage.
                val fromPage = recommends.type.toString()
                val adapter = RecommendAdapter(fromPage)
                // Runs on every bind, so a row bound again after scrolling reports its book again.
                adapter.onBookExposure = { book -> saViewModel.bookExposure(book) }
                val spacing = u2_2()
                spacing.d = 16
                spacing.e = 8
                spacing.a = 16
                recommendList.addItemDecoration(GridItemDecoration(spacing))
                // The data is set before the adapter is attached, so the first layout already has
                // the books.
                adapter.setNewData(recommends.books)
                recommendList.adapter = adapter
                // Action 1 makes RecommendItemClickListener cast this dialog and adapter back for
                // its check-in branch.
                recommendList.addOnItemTouchListener(
                    RecommendItemClickListener(
                        adapter,
                        this@SignSuccessDialog,
                        1
                    )
                )
                recommendList.visibility = View.VISIBLE
                recommendTitleGroup.visibility = View.VISIBLE
            } else {
                recommendTitleGroup.visibility = View.GONE
            }
            // With ad config, the ad button shows its desc text. Otherwise the plain button shows.
            // Both listeners are attached below whichever one is visible.
            if (signInfo == null) {
                positiveButton.visibility = View.VISIBLE
                positiveWithAdButton.visibility = View.GONE
            } else {
                positiveWithAdButton.text = signInfo.desc
                positiveWithAdButton.visibility = View.VISIBLE
                positiveButton.visibility = View.GONE
            }
            // Action 0 only dismisses. Action 1 also needs welfareListener.
            positiveButton.setOnClickListener(
                CheckInClickListener(
                    this@SignSuccessDialog,
                    0
                )
            )
            positiveWithAdButton.setOnClickListener(
                CheckInClickListener(
                    this@SignSuccessDialog,
                    1
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        val width = metrics.widthPixels
        // The dialog is sized to 80% of the screen width, so 1080 px gives 864. If the dialog or
        // its window is null, nothing is resized.
        dialog?.window?.setLayout((width * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The recommended books, cover and name, three to a row; [fromPage] is the recommend type they
     * came from. Each book bound to a row is passed to [onBookExposure]. The row id is the book id.
     */
    class RecommendAdapter(val fromPage: String) :
        com.chad.library.adapter.base.BaseQuickAdapter<app.bookstore.model.BookItem, com.chad.library.adapter.base.BaseViewHolder>(
            R.layout.dialog_recommend_item_book
        ) {

        /**
         * Set by the dialog and invoked from convert once per bind.
         */
        var onBookExposure: ((app.bookstore.model.BookItem) -> Unit)? = null

        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: app.bookstore.model.BookItem) {
            Glide.with(helper.itemView.context)
                .load(item.cover?.vert ?: "")
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .transition(image.CoverImageOptions.create())
                .into(helper.getView<android.widget.ImageView>(R.id.item_book_cover))
            helper.setText(R.id.item_book_name, item.name)
            onBookExposure?.invoke(item)
        }

        override fun getItemId(position: Int): Long {
            // getItem's !! throws for a position with no item. The book id is widened to Long
            // here, and callers narrow it back to Int.
            return getItem(position)!!.id.toLong()
        }
    }
}
