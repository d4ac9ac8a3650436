/*
 * Plain view holder for the static middle row. It keeps only its item view.
 */
package app.discount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DiscountMidViewHolder extends RecyclerView.ViewHolder {
    public DiscountMidViewHolder(View itemView) {
        super(itemView);
    }
}
