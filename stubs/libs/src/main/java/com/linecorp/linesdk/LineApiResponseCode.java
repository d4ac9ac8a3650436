/* Stand-in for the LINE SDK's LineApiResponseCode (not served; LINE sign-in is a host that can't
   run here). */
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    INTERNAL_ERROR
}
