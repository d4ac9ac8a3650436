/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.session;

import android.util.Pair;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/** The SDK's session helper. The stand-in has no sessions: nothing is found. */
public class k_2 {
    public static Object g(Pair<Long, String> session, IMMessage message) {
        return null;
    }
}
