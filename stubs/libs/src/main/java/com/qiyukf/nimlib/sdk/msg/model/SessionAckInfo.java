/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.sdk.msg.model;

/** The read receipt of a chat session. */
public class SessionAckInfo {
}
