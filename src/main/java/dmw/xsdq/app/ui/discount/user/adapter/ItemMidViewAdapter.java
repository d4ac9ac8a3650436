/*
 * Adds one fixed row to a vlayout DelegateAdapter, inflated from item_discount_user_mid_view and
 * laid out alone by SingleLayoutHelper. It carries no data, so binding only casts the holder and
 * changes nothing on screen.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import dmw.xsdq.app.R;

public class ItemMidViewAdapter extends DelegateAdapter.Adapter {

	public class Holder extends RecyclerView.ViewHolder {

		public Holder(View view) {
			super(view);
			// ButterKnife.bind finds ItemMidViewAdapter$Holder_ViewBinding by this holder's class
			// name and runs its constructor on the view.
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_discount_user_mid_view, parent, false);
		return new Holder(convertView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Holder viewHolder = (Holder) holder;
	}

	@Override
	public int getItemViewType(int position) {
		return 7;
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
