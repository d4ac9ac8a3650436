/*
 * Draws one section heading for a vlayout DelegateAdapter: a title with a leading marker, an
 * optional LimitChronometer countdown, an optional rule button and a background colour, all read
 * from public fields at bind time. The constructor sets title, countdown and showRule;
 * ruleClickListener and backgroundColor are set afterwards.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import dmw.xsdq.app.R;
import dmw.xsdq.app.ui.bookstore.widget.LimitChronometer;

public class TitleAdapter extends DelegateAdapter.Adapter {

	public boolean showRule = false;
	/**
	 * Must be non-null, since bind calls equals on it; an empty string hides the title and its
	 * marker while keeping their space.
	 */
	public String title;
	public long countdown;
	public View.OnClickListener ruleClickListener;
	/**
	 * Zero means unset and gives white, so fully transparent 0x00000000 cannot be chosen; any
	 * other value is used as given.
	 */
	public int backgroundColor = 0;

	public TitleAdapter(String title, long countdown, boolean isRule) {
		this.showRule = isRule;
		this.title = title;
		this.countdown = countdown;
	}

	public class TitleHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.discount_title_user_rule)
		public View viewRule;

		@BindView(R.id.discount_title_user_title)
		public TextView title;

		@BindView(R.id.discount_title_user_chronometer)
		public LimitChronometer chronometer;

		@BindView(R.id.left_point)
		public View left_point;

        @BindView(R.id.bg_title_value)
		public View bgValue;

		public TitleHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.discount_privilege_item_title, parent, false);
		TitleHolder holder = new TitleHolder(convertView);
		// The listener is read once per holder here, so ruleClickListener has to be set before the
		// heading's view is first created.
		holder.viewRule.setOnClickListener(ruleClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TitleHolder viewHolder = (TitleHolder) holder;
		viewHolder.title.setVisibility(title.equals("") ? View.INVISIBLE : View.VISIBLE);
		viewHolder.left_point.setVisibility(title.equals("") ? View.INVISIBLE : View.VISIBLE);
		viewHolder.title.setText(title);
		// A zero or negative countdown uses GONE, so the chronometer takes no space, unlike the
		// INVISIBLE title; a positive one gets setStyled(true) before setElapseTime.
		viewHolder.chronometer.setVisibility(countdown > 0 ? View.VISIBLE : View.GONE);
		viewHolder.viewRule.setVisibility(showRule ? View.VISIBLE : View.GONE);
		if (countdown > 0) {
			viewHolder.chronometer.setStyled(true);
			viewHolder.chronometer.setElapseTime(countdown);
		}
        if(backgroundColor != 0){
        	viewHolder.bgValue.setBackgroundColor(backgroundColor);
        }else{
			viewHolder.bgValue.setBackgroundColor(Color.WHITE);
		}
 	}

	@Override
	public int getItemViewType(int position) {
		return 5;
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new SingleLayoutHelper();
	}
}
