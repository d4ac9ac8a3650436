/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.sdk;

/** How the SDK's message notifications are folded. */
public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT
}
