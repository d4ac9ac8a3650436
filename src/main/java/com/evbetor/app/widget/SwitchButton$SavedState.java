/*
 * Saved view state of a switch button that appends its on and off labels to the base state.
 */
package com.evbetor.app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

class SwitchButton$SavedState extends View.BaseSavedState {
    public CharSequence textOff;
    public CharSequence textOn;

    public static final Parcelable.Creator<SwitchButton$SavedState> CREATOR
            = new SavedStateCreator();

    public SwitchButton$SavedState(Parcel in) {
        super(in);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // Written after the base state, textOn before textOff; any reader must follow the same
        // order.
        TextUtils.writeToParcel(textOn, out, flags);
        TextUtils.writeToParcel(textOff, out, flags);
    }
}
