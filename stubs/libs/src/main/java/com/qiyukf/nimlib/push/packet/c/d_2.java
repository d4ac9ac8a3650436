/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): decodes one property (a map of numeric
 * tags to string values) from a packet body.
 */
package com.qiyukf.nimlib.push.packet.c;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import com.qiyukf.nimlib.push.packet.model.Property;

public final class d_2 {
    private d_2() {
    }

    /**
     * Reads a property from [packet]: an entry count, then per entry a tag (int) and a value
     * (a 16-bit byte length followed by UTF-8 bytes).
     */
    public static Property a(f packet) {
        ByteBuffer buffer = packet.buffer;
        int count = buffer.getInt();
        Property property = new Property();
        for (int i = 0; i < count; i++) {
            int tag = buffer.getInt();
            byte[] value = new byte[buffer.getShort() & 0xffff];
            buffer.get(value);
            property.put(tag, new String(value, StandardCharsets.UTF_8));
        }
        return property;
    }
}
