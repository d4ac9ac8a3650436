/*
 * Shows a ranked list section of a vlayout DelegateAdapter, one linear row per entry of the public
 * ranks list. Each row's text is a 1-based number, a dot, and a resource string filled with the
 * entry's name and saved coins, with its tail coloured; the section keeps a bottom margin.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import dmw.xsdq.app.R;

import com.novel.domain.model.RankItem;

import java.util.ArrayList;
import java.util.List;

import u2.b.f.a.r.c.x1;

public class RankAdapter extends DelegateAdapter.Adapter {

    /**
     * Starts empty; getItemCount and bind read it directly, so it must stay non-null and the
     * adapter must be told of any change.
     */
    public List<RankItem> ranks = new ArrayList<>();

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rank_title)
        public TextView title;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discount_user_rank, parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        Context context = viewHolder.itemView.getContext();
        RankItem rankItem = ranks.get(position);
        // position is 0-based, so the first row is prefixed 1., the second 2., and so on.
        String content = (position + 1) + "." + String.format(
                context.getString(R.string.discount_product_user_save_hint),
                rankItem.name,
                rankItem.savedCoin
        );
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        int color = Color.parseColor("#5A94FF");
        // Colours the last (digits of savedCoin + 2) characters: savedCoin 80 has 2 digits, so the
        // final 4 characters take the colour, which fits a resource ending in the number plus two
        // characters.
        style.setSpan(
                new ForegroundColorSpan(color),
                content.length() - (String.valueOf(rankItem.savedCoin).length() + 2),
                content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        viewHolder.title.setText(style);
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The bottom margin is x1.y0's result for 12, truncated toward zero by the int cast.
        layoutHelper.setMarginBottom((int) x1.y0(12.0F));
        return layoutHelper;
    }
}
