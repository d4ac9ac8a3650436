/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.c;

/** The SDK's link-address fetcher. The stand-in fetches nothing, so a response changes nothing. */
public class b_2 {
    public static void a(b_2 fetcher, String response, int code, Throwable error) {
    }
}
