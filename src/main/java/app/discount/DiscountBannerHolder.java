/*
 * Plain view holder for the banner row. It keeps only the inflated item view.
 */
package app.discount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DiscountBannerHolder extends RecyclerView.ViewHolder {
    public DiscountBannerHolder(View itemView) {
        super(itemView);
    }
}
