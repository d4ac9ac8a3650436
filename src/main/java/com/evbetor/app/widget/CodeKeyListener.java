package com.evbetor.app.widget;

import android.view.KeyEvent;
import android.view.View;

/** Delete key of an {@link EmailCode}: removes the last code entry and redraws the boxes. */
public final class CodeKeyListener implements View.OnKeyListener {
    private final EmailCode emailCode;

    public CodeKeyListener(EmailCode emailCode) {
        this.emailCode = emailCode;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && !emailCode.codes.isEmpty()) {
            emailCode.codes.remove(emailCode.codes.size() - 1);
            emailCode.refreshViews();
            return true;
        }
        return false;
    }
}
