/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.d.b.c;

import com.qiyukf.nimlib.d.d.a_2;
import com.qiyukf.nimlib.d.d.c.k_2;

/** The SDK's response handler; the stand-in has no link, so responses are dropped. */
public class i_2 {
    /** Handles response to request. */
    public static void b(k_2 request, a_2 response) {
    }
}
