/*
 * Builds a vertical list of saving-rank rows. Each row reads as a one-based rank and a dot,
 * followed by the save hint formatted with the user name and coins saved, with the tail of the
 * text coloured. Rows are stacked by a linear layout helper. Set the ranks list before the list
 * asks for its size or binds a row.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import app.R;

import app.bookstore.model.RankItem;

import app.dispatch.DensityUtil;

import java.util.ArrayList;

public final class RankAdapter extends DelegateAdapter.Adapter {
    public ArrayList<RankItem> ranks;

    @Override
    public final int getItemCount() {
        return this.ranks.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RankHolder rankHolder = (RankHolder) viewHolder;
        Context context = rankHolder.itemView.getContext();
        RankItem rankItem = (RankItem) this.ranks.get(i);
        StringBuilder stringBuilder = new StringBuilder();
        // Ranks are one-based, so position 0 prints "1.".
        stringBuilder.append(i + 1);
        stringBuilder.append(".");
        stringBuilder.append(String.format(context.getString(R.string.discount_product_user_save_hint), new Object[]{rankItem.userName, Integer.valueOf(rankItem.savedCoin)}));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder.toString());
        // Colours the last (digit count + 2) characters. Example: savedCoin 1200 has 4 digits, so
        // the last 6 characters get the colour. The hint resource must keep the number inside that
        // tail. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5A94FF")), spannableStringBuilder.length() - (String.valueOf(rankItem.savedCoin).length() + 2), spannableStringBuilder.length(), 18);
        rankHolder.title.setText(spannableStringBuilder);
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The margin is set on the layout helper, so it applies to the section as a whole rather
        // than to each row.
        linearLayoutHelper.setMarginBottom((int) DensityUtil.dpToPx(12.0f));
        return linearLayoutHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RankHolder rankHolder = new RankHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_user_rank, viewGroup, false));
        rankHolder.title = (TextView) rankHolder.itemView.findViewById(R.id.item_rank_title);
        return rankHolder;
    }
}
