/*
 * Supplies a single banner row for a virtual-layout list, with view type 2 in a single-cell
 * layout. Creating the holder inflates the banner layout and attaches a BannerClickListener built
 * from this adapter, the value 8 and the context.
 */
package app.discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import app.R;

import app.bookstore.model.DialogRecommendBanner;

import com.evbetor.app.widget.BannerClickListener;

public final class DiscountBannerAdapter extends DelegateAdapter.Adapter {
    public DialogRecommendBanner banner;

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((DiscountBannerHolder) viewHolder).getClass();
        // Binding this holder always throws a NullPointerException.
        throw null;
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper gives the one item its own full row.
        return new SingleLayoutHelper();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        DiscountBannerHolder discountBannerHolder = new DiscountBannerHolder(LayoutInflater.from(context).inflate(R.layout.item_discount_user_banner, viewGroup, false));
        // The listener gets this adapter and the context at creation time. What the value 8
        // selects is decided inside BannerClickListener.
        discountBannerHolder.itemView.setOnClickListener(new BannerClickListener(this, 8, context));
        AppCompatImageView bannerImage = (AppCompatImageView) discountBannerHolder.itemView.findViewById(R.id.discount_user_banner);
        discountBannerHolder.itemView.findViewById(R.id.discount_user_banner_group);
        return discountBannerHolder;
    }
}
