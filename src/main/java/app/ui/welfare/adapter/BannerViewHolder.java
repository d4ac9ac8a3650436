/*
 * RecyclerView holder for one row; the constructor only stores the item view, so banner stays null
 * until a caller assigns it.
 */
package app.ui.welfare.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.ActOperationBannerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public ActOperationBannerView banner;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
