/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.NotificationFoldStyle;

/** The SDK's message-notification manager; the stand-in shows no notifications. */
public class d_2 {
    private NotificationFoldStyle foldStyle = NotificationFoldStyle.ALL;

    /** Sets the fold style of manager's notifications to style. */
    public static void a(d_2 manager, NotificationFoldStyle style) {
        manager.foldStyle = style;
    }
}
