/*
 * Carries a single SendPacketResponse reference, fixed at construction; the getter returns the
 * same instance, so no copy is made here.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;

public class SendRedPacketEvent {
    private final SendPacketResponse sendPacketResponse;

    public SendRedPacketEvent(SendPacketResponse sendPacketResponse) {
        this.sendPacketResponse = sendPacketResponse;
    }

    public SendPacketResponse getSendPacketResponse() {
        return sendPacketResponse;
    }
}
