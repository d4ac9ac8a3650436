/*
 * Decodes the body of the response registered for service 6, command 1 into a list of Property
 * entries, read after a plain int count, and exposes that list through getItems once decodeBody
 * has run.
 */
package com.qiyukf.nimlib.d.d.items;

import com.qiyukf.nimlib.protocol.response.PacketMeta;
import com.qiyukf.nimlib.protocol.response.ResponsePacket;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;
import com.qiyukf.nimlib.push.packet.model.Property;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

@PacketMeta(service = 6, commands = "1")
public class ItemListResponse extends ResponsePacket {
    private List<Property> items;

    @Override
    public final Unpacker decodeBody(Unpacker unpacker) throws Exception {
        // A fresh list replaces any earlier one on each decode; a count of zero or below skips the
        // loop and leaves the list empty.
        items = new ArrayList<>();
        // each call decodes one entry into the list and returns the next index
        for (int count = unpacker.readInt(), i = 0; i < count; i = CommonUtils.addEncodedPacket(unpacker, items, i, 1)) {
        }
        return null;
    }

    public final List<Property> getItems() {
        return items;
    }
}
