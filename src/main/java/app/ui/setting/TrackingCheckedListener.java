package app.ui.setting;

import android.widget.CompoundButton;

import app.work.WorkScheduler;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The push switch: keeps the choice and syncs it with the server's preference settings, and
 * reports the change to analytics.
 */
public final class TrackingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public TrackingCheckedListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WorkScheduler.onPushSwitched(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
