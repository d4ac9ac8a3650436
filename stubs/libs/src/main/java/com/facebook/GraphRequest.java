/*
 * Stand-in for the Facebook SDK's com.facebook.GraphRequest (the Graph API is an outside host):
 * a request to a Graph path with its token, parameters, method and callback. It is only built
 * here; nothing in the app sends it.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One Graph API request, as the app builds it (for example "me/staging_resources"). */
public class GraphRequest {

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /** The callback told of this request's response, or null. */
    public Callback getCallback() {
        return callback;
    }

    /** Told of the request's response. */
    public interface Callback {
    }

    /**
     * A parcelable resource sent as a request parameter (an opened file or a content Uri), with
     * the MIME type it is sent as (none given: the SDK's default).
     */
    public static class ParcelableResourceWithMimeType<RESOURCE extends Parcelable> implements Parcelable {

        private final String mimeType;
        private final RESOURCE resource;

        public ParcelableResourceWithMimeType(RESOURCE resource) {
            this.mimeType = null;
            this.resource = resource;
        }

        @Override
        public int describeContents() {
            return Parcelable.CONTENTS_FILE_DESCRIPTOR;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mimeType);
            out.writeParcelable(resource, flags);
        }
    }
}
