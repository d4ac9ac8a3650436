/* Stand-in for the Facebook SDK's LoginClient (Facebook sign-in is a host that can't run here):
   the running login request [g] and the result it ends with. Only what the app's code uses. */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginClient {
    /** One login request. */
    public static class Request {
    }

    /** How a login ended. */
    public static class Result {
        public enum Code {
            SUCCESS,
            CANCEL,
            ERROR
        }

        public final Request request;
        public final Code code;
        public final AccessToken token;
        public final String errorMessage;
        public final String errorCode;

        public Result(Request request, Code code, AccessToken token, String errorMessage, String errorCode) {
            this.request = request;
            this.code = code;
            this.token = token;
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }
    }

    /** The pending request; null when none runs. */
    public Request g;

    /** The result the last login ended with. */
    public Result result;

    /** Ends the pending login with [outcome]. */
    public void d(Result outcome) {
        result = outcome;
        g = null;
    }
}
