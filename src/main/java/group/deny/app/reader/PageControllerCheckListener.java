/*
 * Ties the confirm button of a PageControllerView2 to a check box: checking it enables the button
 * and unchecking disables it. Each change is also passed to the analytics tracker together with
 * the button that changed.
 */
package group.deny.app.reader;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PageControllerCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PageControllerView2 controller;

    public PageControllerCheckListener(PageControllerView2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.controller.confirmButton.setEnabled(z);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

}
