/*
 * View holder for one book cell. The adapter fills its three view fields right after construction,
 * and binding reads them.
 */
package app.discount;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class BookHolder extends RecyclerView.ViewHolder {
    public TextView state;
    public AppCompatImageView cover;
    public TextView name;

    public BookHolder(View itemView) {
        super(itemView);
    }
}
