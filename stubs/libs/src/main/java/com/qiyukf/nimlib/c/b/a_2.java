/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.c.b;

import android.content.Context;

/** An SDK service started with the app's context; the stand-in starts nothing. */
public class a_2 {
    /** Starts service with context. */
    public static void l(a_2 service, Context context) {
    }
}
