/*
 * Decodes the response for service 12, commands 5 and 6: a sized list of Property entries followed
 * by a long timestamp, both kept in fields read through getItems and getTimestamp.
 */
package com.qiyukf.nimlib.d.d.sync;

import com.qiyukf.nimlib.protocol.response.PacketMeta;
import com.qiyukf.nimlib.protocol.response.ResponsePacket;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;
import com.qiyukf.nimlib.push.packet.codec.UnpackerUtils;
import com.qiyukf.nimlib.push.packet.model.Property;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

@PacketMeta(service = 12, commands = {"5", "6"})
public class SyncResponse extends ResponsePacket {

    private long timestamp;
    private List<Property> items;

    @Override
    public final Unpacker decodeBody(Unpacker unpacker) throws Exception {
        int count = UnpackerUtils.readSize(unpacker);
        items = new ArrayList();
        // each call decodes one entry into the list and returns the next index
        for (int i = 0; i < count; i = CommonUtils.addEncodedPacket(unpacker, items, i, 1)) {
        }
        // The timestamp follows the last entry in the body, so it can only be read after the loop
        // has consumed every entry; reordering these reads would misparse the body.
        timestamp = unpacker.readLong();
        return null;
    }

    public final List<Property> getItems() {
        return this.items;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
