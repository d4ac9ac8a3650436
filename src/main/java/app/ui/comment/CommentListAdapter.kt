/*
 * Binds one CommentInfo to a detail_comment_item row: avatar, nickname, date, tag badges, HTML
 * content, chapter label, like button and, when present, a preview of the first reply. Like and
 * report are registered as child clicks, so the hosting screen handles them through the adapter's
 * child-click callback rather than here.
 */
package app.ui.comment

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.util.AppUtil
import comment.model.CommentInfo
import de.hdodenhof.circleimageview.CircleImageView
import app.R
import elritix.io.component.widget.IconTextView

class CommentListAdapter : BaseQuickAdapter<CommentInfo, BaseViewHolder>(R.layout.detail_comment_item) {

    override fun convert(helper: BaseViewHolder, item: CommentInfo) {
        val mData: List<CommentInfo>? = item.reply

        val avatar: CircleImageView = helper.getView(R.id.comment_item_avatar)
        com.bumptech.glide.Glide.with(avatar.context).load(item.userAvatar)
            .apply((l_2.g(R.drawable.img_sign_user) as com.bumptech.glide.request.f).g(R.drawable.img_sign_user))
            .into(avatar)
        // Seconds are widened to Long before the multiply, e.g. 1,700,000,000 × 1000 would
        // overflow Int. setGone shows a view when its flag is true, so the good tag appears only
        // for good == 1.
        helper.setText(R.id.comment_item_name, item.userNick)
            .setText(R.id.comment_item_time, AppUtil.formatDate(item.commentTimeSeconds * 1000L, "yyyy-MM-dd"))
            .setGone(R.id.comment_item_good_tag, item.good == 1)
            .setGone(R.id.comment_item_top_tag, item.top == 1)
            .setGone(R.id.comment_item_vip_tag, item.discountVip)
            .addOnClickListener(R.id.comment_item_like)
            .addOnClickListener(R.id.comment_item_report)
        helper.setText(R.id.comment_item_content, Html.fromHtml(item.commentContent))
        // A missing chapter or an empty title sets an empty label, so a recycled row never keeps
        // the previous item's chapter name.
        item.chapter?.let {
            if (it.chapterTitle.isEmpty()) {
                helper.setText(R.id.comment_item_chapter_name, "")
            } else {
                helper.setText(
                    R.id.comment_item_chapter_name,
                    "（%s）".format(it.chapterTitle)
                )
            }
        } ?: helper.setText(R.id.comment_item_chapter_name, "")
        val itemCommentLike = helper.getView<IconTextView>(R.id.comment_item_like)
        // A voted comment shows at least 1, e.g. voted with voteNum 0 shows "1". An unvoted
        // comment with 0 votes shows the like label instead of a number.
        val vote = if (item.isVoted()) {
            val voteNum = item.voteNum
            if (voteNum > 0) voteNum else 1
        } else item.voteNum
        itemCommentLike.setText(
            if (vote > 0) vote.toString() else mContext.getString(
                R.string.label_like
            )
        )
        itemCommentLike.setIcon(if (item.isVoted()) R.drawable.ic_comment_like_fill else R.drawable.ic_comment_like)
        // Once voted, the button is disabled and accent-coloured, so the same comment cannot be
        // liked twice from this row.
        itemCommentLike.setEnabled(!item.isVoted())
        itemCommentLike.setTextColor(if (item.isVoted()) ContextCompat.getColor(mContext, R.color.colorAccent) else Color.parseColor("#ff666666"))
        //<editor-fold desc="Comment reply">
        val replyFlag = mData != null && !mData.isEmpty()
        // The reply block is shown only when the reply list is non-null and non-empty, which makes
        // the get(0)!! below safe.
        helper.setGone(R.id.comment_item_replay, replyFlag)
        if (replyFlag) {
            val commentInfo: CommentInfo = mData?.get(0)!!
            val content = mContext.getString(R.string.comment_replay_content)
                .format(commentInfo.commentContent)
            val ss = SpannableString(content)
            // Colours the first five characters of the formatted reply text; the formatted string
            // must be at least five characters long or setSpan throws.
            ss.setSpan(
                ForegroundColorSpan( ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
              helper.setText(R.id.comment_item_replay_content, ss)
        }
        //</editor-fold>
    }
}
