/*
 * Fills a single header row of a vlayout DelegateAdapter from three optional model fields, user,
 * expiry and vipCard, plus a renew click handler. Each bind checks the three separately: a null
 * one leaves its views as the layout or an earlier bind left them, so the owner can fill them in
 * any order and rebind later.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import dmw.xsdq.app.R;

import j2.a.c.a.a;
import j2.d.a.q.d;
import com.novel.domain.model.CardExpiryInfo;
import com.novel.domain.model.UserProfile;
import com.novel.domain.model.VipCardInfo;

import u2.b.f.a.r.c.x1;

public class HeaderAdapter extends DelegateAdapter.Adapter {

    public UserProfile user;
    public VipCardInfo vipCard;
    public CardExpiryInfo expiry;
    public View.OnClickListener renewListener;

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.discount_user_card_avatar)
        public CircleImageView mViewAvatar;
        @BindView(R.id.discount_user_card_name)
        public TextView mViewName;
        @BindView(R.id.discount_user_card_time)
        public TextView mViewTime;
        @BindView(R.id.discount_user_card_save_total)
        public TextView mViewSaveTotal;
        @BindView(R.id.discount_card_open_act)
        public TextView mViewRenewNow;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discount_user_header, parent, false);
        Holder holder = new Holder(convertView);
        // Attached once per holder, so a later change to renewListener does not reach holders
        // already created; set it before the row is first shown.
        holder.mViewRenewNow.setOnClickListener(renewListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        Context context = viewHolder.itemView.getContext();

        if (user != null) {
            // The chain gets user.avatar, then an option object built from the img_user drawable,
            // and ends with the avatar view.
            x1.Z2(context)
                    .v(user.avatar)
                    .V(((d) ((d) a.r0(R.drawable.img_user)).j(R.drawable.img_user).k()).h())
                    .Q(viewHolder.mViewAvatar);
            viewHolder.mViewName.setText(user.nickName);
        }

        if (expiry != null) {
            // Multiplying by 1000L makes the product a long: an expiryTime of 3,000,000 gives
            // 3,000,000,000, past the int maximum of 2,147,483,647. The result of a.E with the
            // pattern yyyy-MM-dd fills the resource's placeholder.
            String time = context.getString(
                    R.string.account_discount_expiry_time,
                    j2.h.a.e.e.m.r.a.E(expiry.expiryTime * 1000L, "yyyy-MM-dd")
            );
            viewHolder.mViewTime.setText(time);
        }

        if (vipCard != null) {
            // savingText must be non-null here; a non-empty text is shown as given, otherwise a
            // coin count string is built and partly coloured.
            if (!vipCard.savingText.isEmpty()) {
                viewHolder.mViewSaveTotal.setText(vipCard.savingText);
            } else {
                String content = String.format(
                        context.getString(R.string.open_discount_card_saving_coin),
                        vipCard.savedCoin
                );
                SpannableStringBuilder style = new SpannableStringBuilder(content);
                int color = Color.parseColor("#FEDB94");
                // The span covers the last (digits of savedCoin + 2) characters: savedCoin 150 has
                // 3 digits, so in a 20-character string it runs from 15 to 20. That colours the
                // number only if the resource ends with it plus two characters; a shorter string
                // gives a negative start, which setSpan rejects.
                style.setSpan(
                        new ForegroundColorSpan(color),
                        content.length() - (String.valueOf(vipCard.savedCoin).length() + 2),
                        content.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                viewHolder.mViewSaveTotal.setText(style);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }
}
