/*
 * Decodes the response registered for service 4, command 16: a size read through UnpackerUtils,
 * then that many Property entries, kept in an unsorted list that getItems returns after decodeBody
 * has run.
 */
package com.qiyukf.nimlib.d.d.records;

import com.qiyukf.nimlib.protocol.response.PacketMeta;
import com.qiyukf.nimlib.protocol.response.ResponsePacket;
import com.qiyukf.nimlib.push.packet.codec.Unpacker;
import com.qiyukf.nimlib.push.packet.codec.UnpackerUtils;
import com.qiyukf.nimlib.push.packet.model.Property;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

@PacketMeta(service = 4, commands = "16")
public class PlainListPacket extends ResponsePacket {

    /**
     * Null until decodeBody runs; each decode allocates a new list, so an empty body gives an
     * empty list rather than null.
     */
    private List<Property> items;

    @Override
    public final Unpacker decodeBody(Unpacker unpacker) throws Exception {
        int count = UnpackerUtils.readSize(unpacker);
        this.items = new ArrayList();
        // each call decodes one entry into the list and returns the next index
        for (int i = 0; i < count; i = CommonUtils.addEncodedPacket(unpacker, this.items, i, 1)) {
        }
        return null;
    }

    public final List<Property> getItems() {
        return this.items;
    }
}
