package com.evbetor.app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Restores a switch button's saved state: the superclass state, then textOn and textOff in the
 * order writeToParcel wrote them.
 */
class SavedStateCreator implements Parcelable.Creator<SwitchButton$SavedState> {

    @Override
    public SwitchButton$SavedState createFromParcel(Parcel in) {
        SwitchButton$SavedState state = new SwitchButton$SavedState(in);
        state.textOn = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        state.textOff = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        return state;
    }

    @Override
    public SwitchButton$SavedState[] newArray(int size) {
        return new SwitchButton$SavedState[size];
    }
}
