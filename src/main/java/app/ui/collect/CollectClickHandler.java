/*
 * Handles clicks by mode: modes 0 and 1 only report the click to SensorsData tracking, and any
 * other mode hides the clicked view before reporting it.
 */
package app.ui.collect;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CollectClickHandler implements View.OnClickListener {
    public final int action;

    public CollectClickHandler(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // GONE also frees the view's layout space, unlike INVISIBLE.
                view.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
