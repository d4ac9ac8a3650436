/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.sdk.msg.model;

/** A chat message of the SDK. The stand-in never holds any. */
public interface IMMessage {
}
