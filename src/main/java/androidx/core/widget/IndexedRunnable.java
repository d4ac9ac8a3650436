package androidx.core.widget;

import android.view.inputmethod.InputMethodManager;

import com.evbetor.app.widget.EmailCode;

/**
 * A posted step told apart by the tag given with the owner. Tag 19: focuses the hidden field of
 * an {@link EmailCode} and brings up the soft keyboard for it.
 */
public final class IndexedRunnable implements Runnable {
    private final Object owner;
    private final int tag;

    public IndexedRunnable(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 19) {
            EmailCode emailCode = (EmailCode) owner;
            emailCode.codeEdit.requestFocus();
            emailCode.inputMethodManager.showSoftInput(emailCode.codeEdit,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
