/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;

/** The SDK's message-delete request. The stand-in has no messages: nothing is deleted. */
public class c_2 {
    public static Object c(c_2 request, MsgDeleteSelfOption option) {
        return null;
    }
}
