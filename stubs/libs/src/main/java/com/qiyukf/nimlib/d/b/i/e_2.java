/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.d.b.i;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.c_2;

/**
 * The SDK's record converters: a message ({@link #e}) or a recent contact ({@link #d}) into the
 * record the SDK stores. The stand-in stores nothing, so each value is handed back as it came.
 */
public final class e_2 {
    private e_2() {
    }

    public static Object e(IMMessage message) {
        return message;
    }

    public static Object d(c_2 contact) {
        return contact;
    }
}
