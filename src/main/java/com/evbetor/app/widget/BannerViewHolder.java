/*
 * Holder for one banner page; BannerAdapter sets imageView right after construction, so it is null
 * until then.
 */
package com.evbetor.app.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
