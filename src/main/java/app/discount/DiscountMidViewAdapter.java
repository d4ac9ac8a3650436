/*
 * Adds one fixed row between list sections. It inflates a static layout into a single-cell layout
 * with view type 7. Binding sets nothing, so the row shows exactly what the layout file defines.
 */
package app.discount;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import app.R;

public final class DiscountMidViewAdapter extends DelegateAdapter.Adapter {
    @Override
    public final int getItemCount() {
        // There is always one item, whatever data the other sections hold.
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return 7;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DiscountMidViewHolder discountMidViewHolder = (DiscountMidViewHolder) viewHolder;
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DiscountMidViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_user_mid_view, viewGroup, false));
    }
}
