/*
 * Shows a borderless loading dialog configured through public fields before show(): message text
 * (or a default string), whether the spinner is visible, and an optional delay. onCreate inflates
 * the layout and finds both views; show() then applies the fields and, when delayMillis is
 * positive, posts a task on the text view after that delay.
 */
package app.ui.account.bind;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.R;

import lambdas.DispatchRunnable;

public final class BindLoadingDialog extends Dialog {
    public long delayMillis;
    public TextView loadingText;
    public String message;
    public ProgressBar progressBar;
    public Boolean showProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_bind_loading);
        this.loadingText = this.findViewById(R.id.bind_dialog_loading_text);
        this.progressBar = this.findViewById(R.id.bind_dialog_loading_progress);
        if(this.getWindow() != null) {
            // A ColorDrawable made with no color is transparent, so it replaces the window's
            // default background frame.
            this.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public final void show() {
        // super.show() runs onCreate on the first show, so loadingText and progressBar are set
        // before the lines below use them.
        super.show();
        // A null message falls back to the loading_message string resource, so the text is never
        // left from an earlier show.
        if(this.message != null) {
            this.loadingText.setText(this.message);
        }
        else {
            this.loadingText.setText(R.string.loading_message);
        }

        View progressView = this.progressBar;
        // GONE rather than INVISIBLE, so the hidden spinner also takes no room in the layout.
        int visibility = View.GONE;
        if(this.showProgress) {
            visibility = View.VISIBLE;
        }

        progressView.setVisibility(visibility);
        long delay = this.delayMillis;
        // Zero or a negative delay posts nothing; for example 1500 posts the task 1.5 seconds
        // after this show.
        if(delay > 0) {
            this.loadingText.postDelayed(new DispatchRunnable(this, 23), delay);
        }
    }

    public BindLoadingDialog(Context context) {
        super(context);
    }
}
