/*
 * View holder for the section header. The adapter looks up its five views once at creation and
 * updates them on each bind.
 */
package app.discount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dmw.xsdq.app.ui.bookstore.widget.LimitChronometer;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public View rule;
    public TextView title;
    public LimitChronometer chronometer;
    public View leftPoint;
    public View bgTitleValue;

    public TitleHolder(View itemView) {
        super(itemView);
    }
}
