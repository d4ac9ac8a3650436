/*
 * Builds a single section header row with a title, a countdown chronometer, a rule view and a
 * background strip. The title, elapse time and rule flag are fixed at construction;
 * backgroundColor and clickListener are public fields. Binding hides the title and its left point
 * when the title is empty, shows the chronometer only for a positive elapse time, and shows the
 * rule view only when showRule is true. Set clickListener before the holder is created, because it
 * is attached to the rule view at that point.
 */
package app.discount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import app.R;
import dmw.xsdq.app.ui.bookstore.widget.LimitChronometer;

public final class TitleAdapter extends DelegateAdapter.Adapter {
    /**
     * 0 means unset, and binding then paints the strip white (-1). Because of this, transparent
     * (0) cannot be chosen through this field.
     */
    public int backgroundColor = 0;
    public View.OnClickListener clickListener;
    public final long elapseTime;
    public final boolean showRule;
    public final String titleText;

    public TitleAdapter(String title, long elapseTime, boolean showRule) {
        this.showRule = showRule;
        this.titleText = title;
        this.elapseTime = elapseTime;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TitleHolder titleHolder = (TitleHolder) viewHolder;
        // i is reused: first as the rule's visibility, which is 8 (GONE) unless showRule switches
        // it to 0 (VISIBLE), and later as the background colour.
        i = 8;
        // An empty title makes the title and left point INVISIBLE (4), so they keep their space.
        // equals is called on titleText, so the title must be non-null.
        titleHolder.title.setVisibility(this.titleText.equals("") ? 4 : 0);
        titleHolder.leftPoint.setVisibility(this.titleText.equals("") ? 4 : 0);
        titleHolder.title.setText(this.titleText);
        // A zero or negative elapse time makes the chronometer GONE. It is configured below only
        // when it is shown.
        titleHolder.chronometer.setVisibility(this.elapseTime > 0 ? 0 : 8);
        View view = titleHolder.rule;
        if (this.showRule) {
            i = 0;
        }
        view.setVisibility(i);
        if (this.elapseTime > 0) {
            titleHolder.chronometer.setStyled(true);
            titleHolder.chronometer.setElapseTime(this.elapseTime);
        }
        View view2;
        if (this.backgroundColor != 0) {
            view2 = titleHolder.bgTitleValue;
            i = this.backgroundColor;
        } else {
            view2 = titleHolder.bgTitleValue;
            i = -1;
        }
        view2.setBackgroundColor(i);
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TitleHolder titleHolder = new TitleHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discount_privilege_item_title, viewGroup, false));
        titleHolder.rule = titleHolder.itemView.findViewById(R.id.discount_title_user_rule);
        titleHolder.title = (TextView) titleHolder.itemView.findViewById(R.id.discount_title_user_title);
        titleHolder.chronometer = (LimitChronometer) titleHolder.itemView.findViewById(R.id.discount_title_user_chronometer);
        titleHolder.leftPoint = titleHolder.itemView.findViewById(R.id.left_point);
        titleHolder.bgTitleValue = titleHolder.itemView.findViewById(R.id.bg_title_value);
        titleHolder.rule.setOnClickListener(this.clickListener);
        return titleHolder;
    }
}
