/*
 * Decodes the response for service 4, command 6 into a list of Property entries and sorts that
 * list before decodeBody returns. The static compare delegates to compareByTime, which orders
 * entries by the long stored at property key 0.
 */
package com.qiyukf.nimlib.d.d.records;

import com.qiyukf.nimlib.protocol.response.PacketMeta;
import com.qiyukf.nimlib.protocol.response.ResponsePacket;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;
import com.qiyukf.nimlib.push.packet.codec.UnpackerUtils;
import com.qiyukf.nimlib.push.packet.model.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.CommonUtils;

@PacketMeta(service = 4, commands = "6")
public class SortedByTimeListPacket extends ResponsePacket {

    private List<Property> items;

    /**
     * The result is 1, 0 or -1, taken from the sign of the difference: with times 5 and 3 the
     * difference is 2, so 1 is returned.
     */
    private static int compareByTime(Property left, Property right) {
        long leftTime = left.getLong(0);
        long rightTime = right.getLong(0);
        if (leftTime == rightTime) {
            return 0;
        }
        if (leftTime - rightTime > 0) {
            return 1;
        }
        return -1;
    }

    public static int compare(Property left, Property right) {
        return compareByTime(left, right);
    }

    public final List<Property> getItems() {
        return this.items;
    }

    @Override
    public final Unpacker decodeBody(Unpacker unpacker) throws Exception {
        int count = UnpackerUtils.readSize(unpacker);
        this.items = new ArrayList();
        // each call decodes one entry into the list and returns the next index
        for (int i = 0; i < count; i = CommonUtils.addEncodedPacket(unpacker, this.items, i, 1)) {
        }
        // The list is sorted in place only after every entry is decoded, so callers of getItems
        // see the sorted order rather than the wire order.
        Collections.sort(this.items, new com.google.firebase.crashlytics.internal.common.g(4));
        return null;
    }
}
