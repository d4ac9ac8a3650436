/*
 * Forwards a dialog button click to MainActivity.onExitDialogAction, passing the activity given at
 * construction, the dialog and the clicked button index.
 */
package app.ui;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        MainActivity.onExitDialogAction(this.activity, dialog, index);
    }
}
