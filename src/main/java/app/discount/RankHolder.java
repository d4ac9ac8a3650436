/*
 * View holder for one rank row. It holds the single title text view.
 */
package app.discount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RankHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public RankHolder(View itemView) {
        super(itemView);
    }
}
