/*
 * DialogInterface bound to a ReaderActivity whose dismiss only hides the system UI on the
 * activity's window decor view. cancel does nothing, so cancelling leaves the system UI unchanged.
 */
package group.deny.app.reader;

import android.content.DialogInterface;
import android.view.View;

import com.evbetor.app.util.AppUtil;

public final class ReaderDialog implements DialogInterface {

    public final ReaderActivity activity;

    public ReaderDialog(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void dismiss() {
        ReaderActivity readerActivity = this.activity;
        View decorView = readerActivity.getWindow().getDecorView();
        AppUtil.hideSystemUi(decorView);
    }

}
