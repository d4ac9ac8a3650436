/* Stand-in for Play services Identity's BeginSignInRequest (play-services-auth, not served): the
   one-tap sign-in request, whose options are written as a parcel. */
package com.google.android.gms.auth.api.identity;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BeginSignInRequest extends AbstractSafeParcelable {
    private final Bundle options;

    public BeginSignInRequest(Bundle options) {
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(options);
    }
}
