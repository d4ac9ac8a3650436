/*
 * Click handler for the buttons of SettingDialog's exit mode. It dismisses the dialog, reports a
 * button code to the dialog's listener cast to MainDialogClickListener, and then records the click
 * for analytics.
 */
package app.view;

import android.view.View;

import app.ui.MainDialogClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final SettingDialog dialog;
    public final int type;

    public ExitDialogClickListener(SettingDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 (the exit_ok view) reports 1, and type 1 (exit_cancel) reports 0. Any other type,
        // such as 2 for the hint group, reports 2.
        switch (type) {
            case 0: {
                dialog.dismiss();
                ((MainDialogClickListener) (dialog.listener)).onClick(dialog, 1);
                break;
            }
            case 1: {
                dialog.dismiss();
                ((MainDialogClickListener) (dialog.listener)).onClick(dialog, 0);
                break;
            }
            default: {
                dialog.dismiss();
                ((MainDialogClickListener) (dialog.listener)).onClick(dialog, 2);

                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
