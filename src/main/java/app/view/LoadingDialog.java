/*
 * Full-screen loading dialog that the back key can cancel but a touch outside cannot. It shows
 * message if one is set, or else a default loading string.
 */
package app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import app.R;

public final class LoadingDialog extends Dialog {

    public String message;
    public TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingText = findViewById(R.id.dialog_loading_text);
    }

    @Override
    public final void show() {
        // loadingText is found in onCreate, which the first super.show() triggers, so the text can
        // only be set after it. message must be assigned before show() to take effect.
        super.show();
        if (message != null) {
            loadingText.setText(message);
        } else {
            loadingText.setText(R.string.loading_message);
        }
    }
}
