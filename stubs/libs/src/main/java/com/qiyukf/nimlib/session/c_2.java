/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.session;

/** A recent-contact record of the SDK. The stand-in never holds any. */
public class c_2 {
}
