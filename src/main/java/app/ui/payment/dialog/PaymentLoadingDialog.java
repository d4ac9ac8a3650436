/*
 * A plain dialog that shows the payment loading layout pinned to the bottom of the screen over a
 * transparent window background.
 */
package app.ui.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import app.R;

public final class PaymentLoadingDialog extends Dialog {
    public PaymentLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_loading_bottom);
        Window window = getWindow();
        if (window != null) {
            // 80 is the value of Android's Gravity.BOTTOM. The null check is there because
            // getWindow() can return null.
            window.setGravity(80);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Set in onStart, after the content exists, so that only the layout's own drawing
            // shows around the dialog.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
