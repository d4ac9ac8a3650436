/* Stand-in for Block Store's ClearRestoreCredentialRequest (play-services-auth-blockstore, not
   served): the request bundle of a clear call, written as a parcel. */
package com.google.android.gms.auth.blockstore.restorecredential;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ClearRestoreCredentialRequest implements Parcelable {
    private final Bundle requestBundle;

    public ClearRestoreCredentialRequest(Bundle requestBundle) {
        this.requestBundle = requestBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(requestBundle);
    }
}
