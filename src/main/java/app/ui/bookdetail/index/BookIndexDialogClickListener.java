/*
 * Handles the dialog buttons on the chapter index: it shows a toast, then starts a download of the
 * current book through the activity's downloadBinder. Type 0 passes false as the last
 * startDownload argument and any other type passes true; both then report the dialog click to
 * analytics.
 */
package app.ui.bookdetail.index;

import android.content.DialogInterface;

import com.evbetor.app.util.AppUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.R;

public final class BookIndexDialogClickListener implements DialogInterface.OnClickListener {
    public final BookIndexActivity activity;
    public final int type;

    public BookIndexDialogClickListener(BookIndexActivity bookIndexActivity, int type) {
        this.type = type;
        this.activity = bookIndexActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BookIndexActivity bookIndexActivity = this.activity;
        switch (this.type) {
            case 0: {
                int initialState = BookIndexActivity.INITIAL_STATE;
                AppUtil.showToast(bookIndexActivity, bookIndexActivity.getString(R.string.hint_dialog_background));
                // Both downloadBinder and book must already be set on the activity, since both are
                // dereferenced here.
                bookIndexActivity.downloadBinder.startDownload(bookIndexActivity.bookId, bookIndexActivity.book.name, false);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                return;
            }
            default: {
                int initialState = BookIndexActivity.INITIAL_STATE;
                AppUtil.showToast(bookIndexActivity, bookIndexActivity.getString(R.string.hint_dialog_background));
                // This branch matches type 0 except for the final flag.
                bookIndexActivity.downloadBinder.startDownload(bookIndexActivity.bookId, bookIndexActivity.book.name, true);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                return;
            }
        }
    }
}
