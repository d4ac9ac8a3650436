/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): one decoded property of a packet, a map
 * of numeric tags to string values.
 */
package com.qiyukf.nimlib.push.packet.model;

import java.util.LinkedHashMap;

public class Property extends LinkedHashMap<Integer, String> {

    /** The value of [tag] as a long; 0 when the tag is missing or not a number. */
    public long getLong(int tag) {
        String value = get(tag);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
