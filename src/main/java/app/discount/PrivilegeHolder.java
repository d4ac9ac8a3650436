/*
 * View holder for one privilege cell. The adapter fills its cover and title views when the holder
 * is created.
 */
package app.discount;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class PrivilegeHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView cover;
    public TextView title;

    public PrivilegeHolder(View itemView) {
        super(itemView);
    }
}
