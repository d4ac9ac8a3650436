/*
 * Turns results into screen states on SubscribeSettingActivity, with the behaviour picked by the
 * mode given at construction.
 */
package app.ui.setting;

import functions.ValueConsumer;
import check.NullChecks;

import app.bookstore.model.BookItem;

import java.util.List;

public final class SubscribeResultConsumer implements ValueConsumer {

	public final int mode;

	public final SubscribeSettingActivity activity;

	public SubscribeResultConsumer(SubscribeSettingActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	// mode 1 receives stream errors, the other modes receive the book list
	@Override
	public void accept(Object obj) {
		switch (mode) {
			case 1:
				// The error itself is not inspected; any failure ends on the empty state.
				Throwable throwable = (Throwable) obj;
				activity.stateLayout.showEmpty();
				break;
			default:
				List<BookItem> data = (List) obj;
				SubscribeSettingActivity settingActivity = activity;
				// A null list fails this check before any state changes; an empty list shows the
				// empty state, and otherwise the list is shown and the adapter's data replaced.
				NullChecks.checkNotNull(data);
				if (!data.isEmpty()) {
					settingActivity.stateLayout.showContent();
					settingActivity.adapter.setNewData(data);
				} else {
					settingActivity.stateLayout.showEmpty();
				}
				break;
		}
	}
}
