/* Stand-in for Play services Identity's GetSignInIntentRequest (play-services-auth, not served):
   the server client id the sign-in intent asks a token for, written as a parcel. */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSignInIntentRequest implements Parcelable {
    private final String serverClientId;

    public GetSignInIntentRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverClientId);
    }
}
