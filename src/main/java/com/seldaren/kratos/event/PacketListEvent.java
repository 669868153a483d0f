/*
 * Wraps a PacketListResponse, set once in the constructor and exposed by getPacketListResponse as
 * the same object reference.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.PacketListResponse;

public class PacketListEvent {
    private final PacketListResponse packetListResponse;

    public PacketListEvent(PacketListResponse packetListResponse) {
        this.packetListResponse = packetListResponse;
    }

    public PacketListResponse getPacketListResponse() {
        return packetListResponse;
    }
}
