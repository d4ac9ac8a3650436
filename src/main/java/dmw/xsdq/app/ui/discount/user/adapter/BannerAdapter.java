/*
 * Supplies a single banner row to a vlayout DelegateAdapter, laid out by SingleLayoutHelper. Each
 * inflated view gets its own click listener, and each bind passes banner.image into a chain
 * started from x1.Z2 that ends with the holder's image view. banner must be assigned before the
 * row is bound, since it is read without a null check.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import dmw.xsdq.app.R;

import app.base.core.ui.discount.user.listener.BannerClickListener;

import j2.d.a.m.k.e.c;
import com.novel.domain.model.BannerInfo;

import u2.b.f.a.r.c.x1;

import y2.a.a.b.b;

public class BannerAdapter extends DelegateAdapter.Adapter {

    public BannerInfo banner;
    public class Holder extends RecyclerView.ViewHolder {
        /**
         * This field hides RecyclerView.ViewHolder.itemView; the binding sets it to the
         * discount_user_banner_group view, so code that holds a Holder reference, such as
         * onBindViewHolder, reads that view rather than the root.
         */
        @BindView(R.id.discount_user_banner_group)
        public View itemView;
        @BindView(R.id.discount_user_banner)
        public AppCompatImageView imageView;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_discount_user_banner, parent, false);
        // A new BannerClickListener is built for each inflated view, from this adapter and the
        // parent's context.
        convertView.setOnClickListener(new BannerClickListener(this, context));
        return new BannerAdapter.Holder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        Context context = viewHolder.itemView.getContext();
        b<Drawable> request = x1.Z2(context).v(this.banner.image);
        request.b0(c.d());
        request.Q(viewHolder.imageView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each adapter in this package returns a different constant here; the cast in
        // onBindViewHolder assumes only holders made by this adapter reach it.
        return 2;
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
