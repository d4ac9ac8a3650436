/*
 * Restarts the activity-center list from its beginning when clicked: it shows the fragment's
 * loading state, resets the stored offset to "0", asks the view model to load that offset, then
 * reports the click to analytics.
 */
package app.ui.actcenter;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ActCenterClickListener implements View.OnClickListener {
    public final ActCenterFragment fragment;

    public ActCenterClickListener(ActCenterFragment actCenterFragment) {
        fragment = actCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        ActCenterFragment actCenterFragment = fragment;
        actCenterFragment.statusHelper.showLoading();
        actCenterFragment.setOffset("0");
        actCenterFragment.viewModel.loadOffset("0");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
