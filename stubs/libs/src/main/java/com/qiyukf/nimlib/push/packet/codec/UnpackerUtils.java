/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): helpers for reading packet bodies.
 */
package com.qiyukf.nimlib.push.packet.codec;

public final class UnpackerUtils {
    private UnpackerUtils() {
    }

    /** The entry count that prefixes a list in the body. */
    public static int readSize(Unpacker unpacker) {
        return unpacker.readInt();
    }
}
