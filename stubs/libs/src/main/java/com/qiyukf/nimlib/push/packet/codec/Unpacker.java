/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): the reader of a response packet's body,
 * with the typed reads the response decoders use.
 */
package com.qiyukf.nimlib.push.packet.codec;

import com.qiyukf.nimlib.push.packet.c.f;

public class Unpacker extends f {

    public Unpacker(byte[] body) {
        super(body);
    }

    public byte readByte() {
        return buffer.get();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public long readLong() {
        return buffer.getLong();
    }
}
