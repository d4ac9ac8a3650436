/* Stand-in for the LINE SDK's LineLoginResult (not served; LINE sign-in is a host that can't run
   here): the outcome code and, on success, the access token. */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;

public class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final String accessToken;

    public LineLoginResult(LineApiResponseCode responseCode, String accessToken) {
        this.responseCode = responseCode;
        this.accessToken = accessToken;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /** The access token of a successful sign-in, else null. */
    public String getAccessToken() {
        return accessToken;
    }
}
