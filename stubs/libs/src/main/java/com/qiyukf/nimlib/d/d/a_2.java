/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.d.d;

/** A packet of the SDK's link protocol. */
public class a_2 {
}
