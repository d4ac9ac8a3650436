/*
 * Binds one row of a book's comment list: the avatar, name, date, tags, HTML body, chapter title,
 * like button state and the first reply. The like and report views are registered as child-click
 * targets, so taps on them reach the fragment's item-child listener. The binding reads the
 * comment's fields and never changes them, so whatever a vote writes into a Comment shows up on
 * the next bind of that row.
 */
package app.ui.bookdetail.comment

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.f
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.util.CommonUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.R
import domain.Comment
import elritix.io.component.widget.IconTextView

class DetailCommentListAdapter :
        BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.detail_comment_item) {
    override fun convert(helper: BaseViewHolder, comment: Comment) {
        val childs = comment.replies
        val avatarView = helper.getView<CircleImageView>(R.id.comment_item_avatar)
        Glide.with(mContext)
                .load(comment.avatar)
                .apply((l_2.g(R.drawable.img_sign_user) as f).g(R.drawable.img_sign_user))
                .into(avatarView)
        // BaseViewHolder.setGone shows the view when the flag is true and hides it with GONE
        // otherwise. Each tag shows only for its flag, and the divider shows on every row except
        // the last. The time is multiplied by 1000 as a Long before formatting, so it is read as
        // seconds.
        helper.setText(R.id.comment_item_name, comment.userName)
                .setText(R.id.comment_item_time, CommonUtils.formatDate(comment.time * 1000L, "yyyy-MM-dd"))
                .setGone(R.id.comment_item_good_tag, comment.good == 1)
                .setGone(R.id.comment_item_top_tag, comment.top == 1)
                .setGone(R.id.comment_item_vip_tag, comment.isVip)
                .addOnClickListener(R.id.comment_item_like)
                .addOnClickListener(R.id.comment_item_report)
                .setText(R.id.comment_item_content, Html.fromHtml(comment.content))
                .setGone(R.id.comment_item_interval_line, helper.layoutPosition != data.size - 1)
        // Rows are recycled, so the chapter text is set on every path; without that, a null
        // chapter or empty title would keep the previous row's text.
        val chapterName = comment.chapter
        chapterName?.let {
            if (chapterName.title.isNotEmpty()) {
                helper.setText(R.id.comment_item_chapter_name,
                        String.format("（%s）", chapterName.title))
            } else {
                helper.setText(R.id.comment_item_chapter_name, "")
            }
        } ?: helper.setText(R.id.comment_item_chapter_name, "")
        val likes = helper.getView<IconTextView>(R.id.comment_item_like)
        // A voted comment shows at least 1 like, so voted with voteNum 0 shows "1". An unvoted
        // comment with 0 likes shows the label string instead of "0".
        var likeNum = if (comment.isVoted()) {
            Math.max(comment.voteNum, 1)
        } else {
            comment.voteNum
        }
        likes.text = if (likeNum > 0) {
            likeNum.toString()
        } else {
            mContext.getString(R.string.label_like)
        }
        likes.setIcon(if (comment.isVoted()) {
            R.drawable.ic_comment_like_fill
        } else {
            R.drawable.ic_comment_like
        })
        // Once voted, the button is disabled, so this row offers no way to take the like back.
        likes.isEnabled = !comment.isVoted()
        likes.setTextColor(if (comment.isVoted()) {
            ContextCompat.getColor(mContext, R.color.colorAccent)
        } else {
            Color.parseColor("#ff666666")
        })
        // Only the first reply is shown. A null or empty reply list hides the reply block.
        val isShowReplay = childs != null && childs.isNotEmpty()
        helper.setGone(R.id.comment_item_replay, isShowReplay)
        if (isShowReplay) {
            val content = String.format(
                    mContext.getString(R.string.comment_replay_content),
                    childs!![0].content)
            val spannableString = SpannableString(content)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent))
            // The accent color covers the first five characters of the formatted reply text.
            spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            helper.setText(R.id.comment_item_replay_content, spannableString)
        }
    }
}
