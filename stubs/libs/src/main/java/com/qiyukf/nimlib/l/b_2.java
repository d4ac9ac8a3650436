/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

/** The SDK's read-receipt handler. The stand-in keeps no receipts. */
public class b_2 {
    public static Object b(b_2 handler, SessionAckInfo info) {
        return null;
    }
}
