/*
 * Click handler that dismisses the given j_2, reports a code to its field b cast to
 * ReaderClickListener, and records the click for analytics. Type 0 reports 1, and any other type
 * reports 0.
 */
package app.view;

import android.view.View;

import com.facebook.login.j_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.reader.ReaderClickListener;

public final class SimpleDialogClickListener implements View.OnClickListener {

    public final int type;
    public final j_2 dialog;

    public SimpleDialogClickListener(j_2 j2, int type) {
        this.type = type;
        this.dialog = j2;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Dismissal comes before the callback, so the listener runs after dismiss() has
                // been called.
                dialog.dismiss();
                ((ReaderClickListener) dialog.b).onClick(dialog, 1);
                break;
            }
            default: {
                dialog.dismiss();
                ((ReaderClickListener) dialog.b).onClick(dialog, 0);
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
