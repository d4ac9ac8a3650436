/*
 * Handles a flip of one book's auto subscribe switch: it updates the screen's set of disabled ids,
 * builds an AutoSubscribeToggleAction with the view model, book id and new state, and passes it on
 * with WorkSchedulers.io. The analytics report runs whether or not that happened.
 */
package app.ui.setting;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.bookstore.model.BookItem;

import rxwork.WorkSchedulers;

import java.util.HashSet;

public final class AutoSubscribeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AutoSubscribeAdapter adapter;

    public final BookItem item;

    public AutoSubscribeCheckListener(AutoSubscribeAdapter adapter, BookItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SubscribeResultConsumer activityRef = adapter.activityCallback;
        // Without an activityCallback, the set update and the toggle are skipped.
        if (activityRef != null) {
            int bookId = item.id;
            SubscribeSettingActivity activity = activityRef.activity;
            HashSet<Integer> disabledIds = activity.adapter.disabledIds;
            // Checked means auto subscribe on, so the id leaves the set; a repeated flip in the
            // same direction leaves the set as it was.
            if (isChecked) {
                disabledIds.remove(bookId);
            } else {
                disabledIds.add(bookId);
            }
            SubscribeViewModel viewModel = activity.viewModel;

            AutoSubscribeToggleAction toggleOp = new AutoSubscribeToggleAction(viewModel, bookId, isChecked);

            io.reactivex.internal.operators.completable.d_2 asyncCompletable =
                    new io.reactivex.internal.operators.completable.d_2(toggleOp, 1);
            asyncCompletable.h(WorkSchedulers.io).f();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
