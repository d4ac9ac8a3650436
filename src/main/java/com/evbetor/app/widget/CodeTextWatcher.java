package com.evbetor.app.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of two input widgets, told apart by the tag given with the owner.
 * Tag 0, {@link EmailCode}: each character typed into the hidden code field becomes the next code
 * entry (up to six), then the field is emptied and the boxes redrawn. Tag 1,
 * {@link UnderLineEditText}: the underline takes the text colour while there is text and goes
 * back to light grey when the field is empty.
 */
public final class CodeTextWatcher implements TextWatcher {
    private static final int CODE_LENGTH = 6;

    private final Object owner;
    private final int tag;

    public CodeTextWatcher(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (tag == 0) {
            EmailCode emailCode = (EmailCode) owner;
            if (s.length() == 0) {
                return;
            }
            String typed = s.toString();
            // Emptying the field calls this watcher again with no text, which returns above.
            emailCode.codeEdit.setText("");
            for (int i = 0; i < typed.length() && emailCode.codes.size() < CODE_LENGTH; i++) {
                emailCode.codes.add(String.valueOf(typed.charAt(i)));
            }
            emailCode.refreshViews();
        } else if (tag == 1) {
            UnderLineEditText editText = (UnderLineEditText) owner;
            editText.underlinePaint.setColor(
                    s.length() > 0 ? editText.getCurrentTextColor() : Color.parseColor("#E2E2E2"));
            editText.invalidate();
        }
    }
}
