package app.ui.setting;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Only reports the switch change to analytics. The checked state is neither stored nor acted on.
 */
public final class TrackingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public TrackingCheckedListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
