/*
 * Decodes the response for service 7, command 15, whose body holds a sized list of Property
 * entries, then a long timestamp, then a single byte flag. Each value is stored in a field with
 * its own getter.
 */
package com.qiyukf.nimlib.d.d.timed;

import com.qiyukf.nimlib.protocol.response.PacketMeta;
import com.qiyukf.nimlib.protocol.response.ResponsePacket;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;
import com.qiyukf.nimlib.push.packet.codec.UnpackerUtils;
import com.qiyukf.nimlib.push.packet.model.Property;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

@PacketMeta(service = 7, commands = "15")
public class TimedListPacket extends ResponsePacket {

    private byte flag;

    private List<Property> items;

    private long timestamp;

    @Override
    public final Unpacker decodeBody(Unpacker unpacker) throws Exception {
        int count = UnpackerUtils.readSize(unpacker);
        this.items = new ArrayList();
        // each call decodes one entry into the list and returns the next index
        for (int i = 0; i < count; i = CommonUtils.addEncodedPacket(unpacker, this.items, i, 1)) {
        }
        // These fields follow the entries in a fixed order, timestamp first and flag last, so
        // reading them in another order would misread the body.
        this.timestamp = unpacker.readLong();
        this.flag = unpacker.readByte();
        return null;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final List<Property> getItems() {
        return this.items;
    }

    public final byte getFlag() {
        return this.flag;
    }
}
