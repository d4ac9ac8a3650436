/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): the reader of a received packet's body,
 * over its bytes in network (big-endian) order.
 */
package com.qiyukf.nimlib.push.packet.c;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class f {
    public final ByteBuffer buffer;

    public f(byte[] body) {
        buffer = ByteBuffer.wrap(body).order(ByteOrder.BIG_ENDIAN);
    }
}
