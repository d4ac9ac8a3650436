package com.evbetor.app.widget;

/** Told by {@link EmailCode} whether all six code boxes are filled after each change. */
public interface OnInputListener {
    /** Exactly six entries are present. */
    void onCodeComplete();

    /** Fewer (or more) than six entries are present. */
    void onCodeIncomplete();
}
