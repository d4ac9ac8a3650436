/* Stand-in for Play services Identity's SavePasswordRequest (play-services-auth, not served): the
   user name and password to save, written as a parcel. */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SavePasswordRequest extends AbstractSafeParcelable {
    private final String id;
    private final String password;

    public SavePasswordRequest(String id, String password) {
        this.id = id;
        this.password = password;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(password);
    }
}
