/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

/** Entry point of the chat SDK: signs the visitor in and out and opens the service screen. */
public final class Unicorn {
    private Unicorn() {
    }

    /** Forgets the current visitor; nothing is kept here. */
    public static void logout() {
    }

    /** Registers the visitor's identity; the stand-in keeps none and reports false. */
    public static boolean setUserInfo(YSFUserInfo info) {
        return false;
    }

    /** Would open the chat screen; the stand-in opens nothing. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
