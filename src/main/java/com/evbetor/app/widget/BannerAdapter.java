/*
 * Feeds a RecyclerView banner carousel in which each page is a rounded CardView holding a
 * center-cropped ImageView, and Glide loads the item's image URL into it. With two or more items
 * the adapter reports Integer.MAX_VALUE pages and maps every position back into the list with
 * position modulo size, so paging never reaches an end. The item list, the click listener and both
 * fallback colors are public fields that are set from outside and read on each bind.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.accountcenter.BannerItem;

import java.util.ArrayList;

import app.dispatch.DensityUtil;

public final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds BannerItem objects; binding and getItemId cast each element to BannerItem, so no other
     * type may be added.
     */
    public ArrayList items;

    public OnBannerItemListener clickListener;

    /**
     * In either color, -1 selects the #FFEEEEEE default when binding; an unset field stays 0,
     * which ColorDrawable draws fully transparent.
     */
    public int placeholderColor;
    public int errorColor;

    public BannerAdapter() {

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CardView card = new CardView(context, null);
        card.setRadius(DensityUtil.dpToPxInt(5));
        card.setCardElevation(DensityUtil.dpToPxInt(0));
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        // 14 dp side margins inset the card from the page edges; FrameLayout.LayoutParams is a
        // MarginLayoutParams, so the cast below holds.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(DensityUtil.dpToPxInt(14), 0, DensityUtil.dpToPxInt(14), 0);
        card.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        card.addView(imageView);

        BannerViewHolder holder = new BannerViewHolder(card);
        holder.imageView = imageView;
        // One listener is made per holder and is given the holder itself rather than a fixed
        // position.
        card.setOnClickListener(new BannerClickListener(this, 0, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
        ArrayList dataList = items;
        if (dataList.isEmpty()) return;

        // Wraps the virtual position into the list: with 3 items, position 7 gives 7 % 3 = 1, the
        // second item.
        BannerItem item = (BannerItem) dataList.get(position % dataList.size());

        Glide.with(bannerViewHolder.itemView.getContext())
                .load(item.getImageUrl())
                .placeholder(new ColorDrawable(placeholderColor == -1 ? Color.parseColor("#FFEEEEEE") : placeholderColor))
                .error(new ColorDrawable(errorColor == -1 ? Color.parseColor("#FFEEEEEE") : errorColor))
                .into(bannerViewHolder.imageView);

    }

    @Override
    public final int getItemCount() {
        // No items give no pages and one item gives a single page that does not loop; more give
        // Integer.MAX_VALUE so the carousel can keep scrolling.
        ArrayList dataList = items;
        if (dataList.isEmpty()) return 0;
        else if (dataList.size() == 1) return 1;
        else return Integer.MAX_VALUE;
    }

    @Override
    public final long getItemId(int position) {
        ArrayList dataList = items;
        BannerItem item = (BannerItem) dataList.get(position % dataList.size());
        // The id is the image URL's hash, so all virtual positions of one item share an id.
        return item.getImageUrl().hashCode();
    }

}
