/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): the header of a received packet, naming
 * the service and command it answers.
 */
package com.qiyukf.nimlib.push.packet;

public class PacketHeader {
    private final int service;
    private final int command;

    public PacketHeader(int service, int command) {
        this.service = service;
        this.command = command;
    }

    public int getService() {
        return service;
    }

    public int getCommand() {
        return command;
    }
}
