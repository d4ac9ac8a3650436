/*
 * Builds the header card of the discount page: the user's avatar and nickname, the discount expiry
 * date, and the amount saved. Each of the three data fields is optional. Binding fills only the
 * views whose data is set, so views without data keep what the layout or an earlier bind left in
 * them. The saving line uses savingText when it is non-empty, and otherwise a formatted coin count
 * with a coloured tail. Clicks on the open button and on the saving line both go to clickListener,
 * so it must be set before holders are created.
 */
package app.discount;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.f;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;
import app.ui.discount.DiscountUserFragment;

import app.bookstore.model.DiscountCardData;
import app.bookstore.model.DiscountAction;
import app.bookstore.model.UserInfo;

import com.evbetor.app.util.AppUtil;

public final class DiscountUserCardAdapter extends DelegateAdapter.Adapter {
    public DiscountUserFragment clickListener;
    public UserInfo userProfile;
    public DiscountAction expiryInfo;
    public DiscountCardData cardInfo;

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return 6;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DiscountUserCardHolder discountUserCardHolder = (DiscountUserCardHolder) viewHolder;
        Context context = discountUserCardHolder.itemView.getContext();
        if (this.userProfile != null) {
            // The request options are built around R.drawable.img_user and applied before the
            // avatar loads into the circular view.
            Glide.with(context).load(this.userProfile.avatar).apply(((f) ((f) ((f) com.google.common.base.l_2.g(R.drawable.img_user)).g(
                    R.drawable.img_user)).h()).f())
                    .into(discountUserCardHolder.avatar);
            discountUserCardHolder.name.setText(this.userProfile.nick);
        }
        if (this.expiryInfo != null) {
            // expiryTime is in seconds. Multiplying by 1000L makes the arithmetic long, so large
            // values do not overflow before widening. Example: 1,700,000,000 becomes
            // 1,700,000,000,000 ms, which is then formatted as yyyy-MM-dd.
            discountUserCardHolder.time.setText(context.getString(R.string.account_discount_expiry_time, new Object[]{AppUtil.formatDate(
                    this.expiryInfo.expiryTime * 1000L, "yyyy-MM-dd")}));
        }
        if (this.cardInfo != null) {
            // savingText is dereferenced here, so it must be non-null whenever cardInfo is set.
            // Non-empty text takes priority, and the return skips the coloured fallback.
            if (!this.cardInfo.savingText.isEmpty()) {
                discountUserCardHolder.saveTotal.setText(this.cardInfo.savingText);
                return;
            }
            String string = context.getString(R.string.open_discount_card_saving_coin);
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(this.cardInfo.savingCoin);
            String format = String.format(string, objArr);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
            // Colours the last (digit count + 2) characters. Example: savingCoin 150 has 3 digits,
            // so the final 5 characters are coloured. The colour lands on the number only while
            // the string resource keeps the number inside that tail. Flag 18 is
            // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FEDB94")), format.length() - (String.valueOf(this.cardInfo.savingCoin).length() + 2), format.length(), 18);
            discountUserCardHolder.saveTotal.setText(spannableStringBuilder);
        }
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DiscountUserCardHolder discountUserCardHolder = new DiscountUserCardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_user_header, viewGroup, false));
        discountUserCardHolder.avatar = (CircleImageView) discountUserCardHolder.itemView.findViewById(R.id.discount_user_card_avatar);
        discountUserCardHolder.name = (TextView) discountUserCardHolder.itemView.findViewById(R.id.discount_user_card_name);
        discountUserCardHolder.time = (TextView) discountUserCardHolder.itemView.findViewById(R.id.discount_user_card_time);
        discountUserCardHolder.saveTotal = (TextView) discountUserCardHolder.itemView.findViewById(R.id.discount_user_card_save_total);
        ((TextView) discountUserCardHolder.itemView.findViewById(R.id.discount_card_open_act)).setOnClickListener(this.clickListener);
        // Both views share clickListener as read at creation, so setting the field later does not
        // reach holders that already exist.
        discountUserCardHolder.saveTotal.setOnClickListener(this.clickListener);
        return discountUserCardHolder;
    }
}
