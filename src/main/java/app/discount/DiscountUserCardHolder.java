/*
 * View holder for the user card header. Its four views are looked up once when the holder is
 * created, then refilled on each bind.
 */
package app.discount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DiscountUserCardHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView name;
    public TextView time;
    public TextView saveTotal;

    public DiscountUserCardHolder(View itemView) {
        super(itemView);
    }
}
