/*
 * Decodes the response shared by service 4 commands 4, 9 and 17 into a list of Property entries,
 * logs the result code and the entries when a header is present, then sorts the list in place.
 * compare delegates to compareByType, which orders entries by the long stored at property key 7.
 */
package com.qiyukf.nimlib.d.d.records;

import com.qiyukf.nimlib.log.Logger;
import com.qiyukf.nimlib.protocol.response.PacketMeta;
import com.qiyukf.nimlib.protocol.response.ResponsePacket;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;
import com.qiyukf.nimlib.push.packet.codec.UnpackerUtils;
import com.qiyukf.nimlib.push.packet.model.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.CommonUtils;

@PacketMeta(service = 4, commands = {"4", "9", "17"})
public class SortedByTypeListPacket extends ResponsePacket {

    private List<Property> items;

    // The sign of the difference picks the result: values 2 and 9 give -7, so -1 is returned,
    // while equal values give 0.
    private static int compareByType(Property left, Property right) {
        long difference = left.getLong(7) - right.getLong(7);
        if (difference == 0) {
            return 0;
        }
        if (difference > 0) {
            return 1;
        }
        return -1;
    }

    public static int compare(Property left, Property right) {
        return compareByType(left, right);
    }

    @Override
    public final Unpacker decodeBody(Unpacker unpacker) throws Exception {
        int count = UnpackerUtils.readSize(unpacker);
        this.items = new ArrayList();
        // each call decodes one entry into the list and returns the next index
        for (int i = 0; i < count; i = CommonUtils.addEncodedPacket(unpacker, this.items, i, 1)) {
        }
        // Logging is skipped when no header is attached, but the sort below runs either way.
        PacketHeader header = getHeader();
        if (header != null) {
            Logger.info("************ SyncUnreadMsgResponse begin ****************");
            Logger.logPacket(header.getService(), header.getCommand(), "code = " + ((int) getResultCode()));
            // Entries are logged before the sort, so the log shows them in the order they were
            // decoded.
            Logger.logPacketProperties(header.getService(), header.getCommand(), "property", this.items);
            Logger.info("************ SyncUnreadMsgResponse end ****************");
        }
        Collections.sort(this.items, new com.google.firebase.crashlytics.internal.common.g(5));
        return null;
    }

    public final List<Property> getItems() {
        return this.items;
    }
}
