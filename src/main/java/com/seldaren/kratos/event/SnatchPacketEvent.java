/*
 * Holds one SnatchResponse in a final field; getSnatchResponse returns that instance unchanged,
 * without copying it.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.SnatchResponse;

public class SnatchPacketEvent {
    private final SnatchResponse snatchResponse;

    public SnatchPacketEvent(SnatchResponse snatchResponse) {
        this.snatchResponse = snatchResponse;
    }

    public SnatchResponse getSnatchResponse() {
        return snatchResponse;
    }
}
