/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.d.b;

import com.qiyukf.nimlib.d.d.a_2;

/** The SDK's packet dispatcher; the stand-in has no link, so packets go nowhere. */
public class b_2 {
    /** Dispatches packet through dispatcher. */
    public static void a(b_2 dispatcher, a_2 packet) {
    }
}
