/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.net.a.d;

/** The SDK's HTTP client; only its response callback is named by the app. */
public class b_2 {
    /** Told the body, status code and failure of a finished request. */
    public interface a_2 {
        void onResponse(String response, int code, Throwable error);
    }
}
