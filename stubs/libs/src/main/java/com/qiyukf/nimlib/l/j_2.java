/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** The SDK's message list helper. The stand-in holds no messages: nothing is found. */
public class j_2 {
    public static Object c(List<IMMessage> messages, IMMessage message) {
        return null;
    }
}
