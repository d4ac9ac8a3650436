/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a received response, its header and
 * result code, whose body each subclass decodes.
 */
package com.qiyukf.nimlib.protocol.response;

import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;

public abstract class ResponsePacket {
    private PacketHeader header;
    private short resultCode;

    /** Reads the body; returns a reader for what follows, or null when nothing does. */
    public abstract Unpacker decodeBody(Unpacker unpacker) throws Exception;

    public PacketHeader getHeader() {
        return header;
    }

    public void setHeader(PacketHeader header) {
        this.header = header;
    }

    public short getResultCode() {
        return resultCode;
    }

    public void setResultCode(short resultCode) {
        this.resultCode = resultCode;
    }
}
