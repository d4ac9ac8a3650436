/* Stand-in for Play services' identitycredentials GetCredentialRequest (not served): the credential
   options asked for, the request data, the calling origin and the receiver of the answer, written
   as a parcel. */
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public class GetCredentialRequest extends AbstractSafeParcelable {
    private final List<?> credentialOptions;
    private final Bundle data;
    private final String origin;
    private final ResultReceiver resultReceiver;

    public GetCredentialRequest(List<?> credentialOptions, Bundle data, String origin, ResultReceiver resultReceiver) {
        this.credentialOptions = credentialOptions == null ? new ArrayList<>() : credentialOptions;
        this.data = data;
        this.origin = origin;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(credentialOptions);
        dest.writeBundle(data);
        dest.writeString(origin);
        dest.writeParcelable(resultReceiver, flags);
    }
}
