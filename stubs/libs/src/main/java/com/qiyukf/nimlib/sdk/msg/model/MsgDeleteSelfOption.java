/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.sdk.msg.model;

/** A request to delete a message only on this side of the chat. */
public class MsgDeleteSelfOption {
}
