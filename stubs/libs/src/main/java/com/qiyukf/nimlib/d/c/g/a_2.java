/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.d.c.g;

import android.util.Pair;

/** The SDK's session sync response. The stand-in has no sessions: nothing is matched. */
public class a_2 {
    public static Object g(a_2 response, Pair<String, String> session) {
        return null;
    }
}
