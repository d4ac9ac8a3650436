/*
 * Binds each book row of the auto subscribe list: the book name, a switch that is on unless the
 * book's id is in disabledIds, and a new AutoSubscribeCheckListener for that book. The owning
 * screen sets both public fields after construction, and disabledIds must be non-null before any
 * row binds.
 */
package app.ui.setting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.R;

import app.bookstore.model.BookItem;

import java.util.HashSet;
import java.util.List;

public class AutoSubscribeAdapter extends BaseQuickAdapter<BookItem, BaseViewHolder> {

	public SubscribeResultConsumer activityCallback;

	// ids of the books whose auto subscribe switch is off
	public HashSet<Integer> disabledIds;

    public AutoSubscribeAdapter(int layoutResId, @Nullable List<BookItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, BookItem item) {
        helper.setText(R.id.auto_subscribe_name, item.name)
                .setChecked(R.id.auto_subscribe_switch, !disabledIds.contains(item.id));
        helper.setOnCheckedChangeListener(R.id.auto_subscribe_switch, new AutoSubscribeCheckListener(this, item));
    }

	@Override
	public long getItemId(int position) {
		// Row ids are the book ids widened to long.
		return mData.get(position).id;
	}
}
